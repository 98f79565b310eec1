/*
 * Supplies the AuthSessionManager stored on an AuthHolder through the Provider2 get() contract.
 * The provider keeps a reference to the holder rather than to the manager, so each get() reads the
 * holder's internalAuthManager field as it is at call time, and a manager assigned after
 * construction is still seen. The $id value given at construction selects a switch branch, but
 * every branch, default included, runs the same read, null check and cast, so the result never
 * depends on $id. A holder whose field is still null makes get() stop instead of returning null.
 */
package app.di;

import app.provider.Provider2;
import auth.core.AuthHolder;
import auth.core.Checks;
import auth.session.AuthSessionManager;

// Returns the holder's internal auth manager, failing if it was never set.
public final class InternalAuthProvider implements Provider2 {
  /**
   * Read on every get() and not copied at construction, so the result follows any later assignment
   * to the holder's internalAuthManager field; a null holder is only noticed when get()
   * dereferences it.
   */
  public final AuthHolder holder;

  /**
   * Branch selector fixed at construction; because all branches behave alike, 0 to 28, negative
   * values and anything larger all give the same result.
   */
  public final int $id;

  /**
   * Stores both arguments without any null or range check, so bad input only shows up later inside
   * get().
   */
  public InternalAuthProvider(AuthHolder holder, int $id) {
    this.$id = $id;
    this.holder = holder;
  }

  /**
   * Reads the field, calls Checks.throwUninitialized with the field name when it is null, and
   * otherwise returns the value cast to AuthSessionManager; a non-null value of another type
   * raises ClassCastException at the cast.
   */
  @Override
  public final Object get() {
    Object manager;
    switch ($id) {
      case 0: {
        // The field is read once into a local, so the null check and the returned value come from
        // the same read even if the holder's field changes between them.
        manager = this.holder.internalAuthManager;
        if (manager == null) {
          Checks.throwUninitialized("internalAuthManager");
          // throw null tells Java's flow analysis that the branch ends here, so no return is
          // needed after the check; if throwUninitialized ever returned normally, this statement
          // would itself throw a NullPointerException.
          throw null;
        }
        // The cast is checked at run time, so a wrongly typed value fails here inside the provider
        // rather than later at the caller that asked for it.
        return (AuthSessionManager)manager;
      }
      case 1: {
        manager = this.holder.internalAuthManager;
        if (manager == null) {
          Checks.throwUninitialized("internalAuthManager");
          throw null;
        }
        return (AuthSessionManager)manager;
      }
      case 2: {
        manager = this.holder.internalAuthManager;
        if (manager == null) {
          Checks.throwUninitialized("internalAuthManager");
          throw null;
        }
        return (AuthSessionManager)manager;
      }
      case 3: {
        manager = this.holder.internalAuthManager;
        if (manager == null) {
          Checks.throwUninitialized("internalAuthManager");
          throw null;
        }
        return (AuthSessionManager)manager;
      }
      case 4: {
        manager = this.holder.internalAuthManager;
        if (manager == null) {
          Checks.throwUninitialized("internalAuthManager");
          throw null;
        }
        return (AuthSessionManager)manager;
      }
      case 5: {
        manager = this.holder.internalAuthManager;
        if (manager == null) {
          Checks.throwUninitialized("internalAuthManager");
          throw null;
        }
        return (AuthSessionManager)manager;
      }
      case 6: {
        manager = this.holder.internalAuthManager;
        if (manager == null) {
          Checks.throwUninitialized("internalAuthManager");
          throw null;
        }
        return (AuthSessionManager)manager;
      }
      case 7: {
        manager = this.holder.internalAuthManager;
        if (manager == null) {
          Checks.throwUninitialized("internalAuthManager");
          throw null;
        }
        return (AuthSessionManager)manager;
      }
      case 8: {
        manager = this.holder.internalAuthManager;
        if (manager == null) {
          Checks.throwUninitialized("internalAuthManager");
          throw null;
        }
        return (AuthSessionManager)manager;
      }
      case 9: {
        manager = this.holder.internalAuthManager;
        if (manager == null) {
          Checks.throwUninitialized("internalAuthManager");
          throw null;
        }
        return (AuthSessionManager)manager;
      }
      case 10: {
        manager = this.holder.internalAuthManager;
        if (manager == null) {
          Checks.throwUninitialized("internalAuthManager");
          throw null;
        }
        return (AuthSessionManager)manager;
      }
      case 11: {
        manager = this.holder.internalAuthManager;
        if (manager == null) {
          Checks.throwUninitialized("internalAuthManager");
          throw null;
        }
        return (AuthSessionManager)manager;
      }
      case 12: {
        manager = this.holder.internalAuthManager;
        if (manager == null) {
          Checks.throwUninitialized("internalAuthManager");
          throw null;
        }
        return (AuthSessionManager)manager;
      }
      case 13: {
        manager = this.holder.internalAuthManager;
        if (manager == null) {
          Checks.throwUninitialized("internalAuthManager");
          throw null;
        }
        return (AuthSessionManager)manager;
      }
      // Example: ServiceFactory3's default branch builds this provider with $id 14, which lands
      // here and returns exactly what case 0 or the default branch would return for the same
      // holder.
      case 14: {
        manager = this.holder.internalAuthManager;
        if (manager == null) {
          Checks.throwUninitialized("internalAuthManager");
          throw null;
        }
        return (AuthSessionManager)manager;
      }
      case 15: {
        manager = this.holder.internalAuthManager;
        if (manager == null) {
          Checks.throwUninitialized("internalAuthManager");
          throw null;
        }
        return (AuthSessionManager)manager;
      }
      case 16: {
        manager = this.holder.internalAuthManager;
        if (manager == null) {
          Checks.throwUninitialized("internalAuthManager");
          throw null;
        }
        return (AuthSessionManager)manager;
      }
      case 17: {
        manager = this.holder.internalAuthManager;
        if (manager == null) {
          Checks.throwUninitialized("internalAuthManager");
          throw null;
        }
        return (AuthSessionManager)manager;
      }
      case 18: {
        manager = this.holder.internalAuthManager;
        if (manager == null) {
          Checks.throwUninitialized("internalAuthManager");
          throw null;
        }
        return (AuthSessionManager)manager;
      }
      case 19: {
        manager = this.holder.internalAuthManager;
        if (manager == null) {
          Checks.throwUninitialized("internalAuthManager");
          throw null;
        }
        return (AuthSessionManager)manager;
      }
      case 20: {
        manager = this.holder.internalAuthManager;
        if (manager == null) {
          Checks.throwUninitialized("internalAuthManager");
          throw null;
        }
        return (AuthSessionManager)manager;
      }
      case 21: {
        manager = this.holder.internalAuthManager;
        if (manager == null) {
          Checks.throwUninitialized("internalAuthManager");
          throw null;
        }
        return (AuthSessionManager)manager;
      }
      case 22: {
        manager = this.holder.internalAuthManager;
        if (manager == null) {
          Checks.throwUninitialized("internalAuthManager");
          throw null;
        }
        return (AuthSessionManager)manager;
      }
      case 23: {
        manager = this.holder.internalAuthManager;
        if (manager == null) {
          Checks.throwUninitialized("internalAuthManager");
          throw null;
        }
        return (AuthSessionManager)manager;
      }
      case 24: {
        manager = this.holder.internalAuthManager;
        if (manager == null) {
          Checks.throwUninitialized("internalAuthManager");
          throw null;
        }
        return (AuthSessionManager)manager;
      }
      case 25: {
        manager = this.holder.internalAuthManager;
        if (manager == null) {
          Checks.throwUninitialized("internalAuthManager");
          throw null;
        }
        return (AuthSessionManager)manager;
      }
      case 26: {
        manager = this.holder.internalAuthManager;
        if (manager == null) {
          Checks.throwUninitialized("internalAuthManager");
          throw null;
        }
        return (AuthSessionManager)manager;
      }
      case 27: {
        manager = this.holder.internalAuthManager;
        if (manager == null) {
          Checks.throwUninitialized("internalAuthManager");
          throw null;
        }
        return (AuthSessionManager)manager;
      }
      case 28: {
        manager = this.holder.internalAuthManager;
        if (manager == null) {
          Checks.throwUninitialized("internalAuthManager");
          throw null;
        }
        return (AuthSessionManager)manager;
      }
      // Any $id outside 0 to 28 ends up here and gets the same treatment, so an unexpected id
      // never causes an error of its own.
      default: {
        manager = this.holder.internalAuthManager;
        if (manager == null) {
          Checks.throwUninitialized("internalAuthManager");
          throw null;
        }
        // Same cast as in the numbered cases, so ids inside and outside the numbered range return
        // the same object for the same holder state.
        return (AuthSessionManager)manager;
      }
    }
  }
}
