package coroutine;

import kotlin.coroutines.Continuation;

/**
 * Owner of the suspend function that ResultContinuation resumes (JOINS.md coroutine.StateMachine;
 * the owner itself is unknown).
 */
public interface StateMachine {
    Object run(int flags, Continuation continuation);
}
