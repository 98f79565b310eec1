/*
 * Hands out one AuthSessionManager, read from a shared AuthHolder on every call to get. The kind
 * fixed at construction picks a switch branch, but every branch, the default included, does the
 * same thing. It reads holder.value and returns it cast to AuthSessionManager when it is set;
 * otherwise it calls Checks.fail with the name internalAuthManager. The holder is read on each
 * call, not at construction, so this provider can exist before the manager does. Only get has to
 * wait until some code assigns holder.value, as ServiceFactory kind 7 does for the holder it
 * creates.
 */
package app.di;

import inject.Provider2;

import runtime.AuthHolder;
import runtime.Checks;

import auth.session.AuthSessionManager;

/**
 * Both fields are final and set once by the constructor, so the only state that can change between
 * calls to get is the holder's value field.
 */
public final class AuthManagerProvider2 implements Provider2 {
    /**
     * Branch selector for get. Any int is accepted: values outside 0 to 28, negatives included,
     * fall to the default branch, which behaves like the numbered ones.
     */
    public final int kind;
    /**
     * Shared cell whose value field is read on every get. This class only reads it and never
     * writes it, so whoever owns the holder decides when the manager becomes available.
     */
    public final AuthHolder holder;

    /**
     * Parameters come holder first, then kind, the reverse of the field order. Nothing is checked
     * here, so a null holder first shows up as a NullPointerException when get reads holder.value.
     */
    public AuthManagerProvider2(AuthHolder authHolder, int kind) {
        this.kind = kind;
        this.holder = authHolder;
    }

    // Every kind resolves the same late-initialised manager.
    @Override // inject.Provider2
    public final Object get() {
        // Each kind lands on one of thirty identical branches. Changing behaviour for one kind
        // means editing that branch alone, and results would then depend on which kind the caller
        // was built with.
        switch (this.kind) {
            case 0:
                // Reading the field into a local once makes the null test and the returned
                // reference the same read, even if holder.value is reassigned between them.
                Object obj = this.holder.value;
                if (obj != null) {
                    // The cast is checked at run time, so anything other than an
                    // AuthSessionManager stored in the holder raises ClassCastException here
                    // instead of reaching the caller.
                    return (AuthSessionManager) obj;
                }
                // Reached only while holder.value is still null, for example when get runs before
                // the manager has been assigned. The string names the missing dependency.
                Checks.fail("internalAuthManager");
                // Throwing null raises a NullPointerException, so even if Checks.fail returns
                // normally this branch yields no value and get cannot return null.
                throw null;
            case 1:
                Object obj2 = this.holder.value;
                if (obj2 != null) {
                    return (AuthSessionManager) obj2;
                }
                Checks.fail("internalAuthManager");
                throw null;
            case 2:
                Object obj3 = this.holder.value;
                if (obj3 != null) {
                    return (AuthSessionManager) obj3;
                }
                Checks.fail("internalAuthManager");
                throw null;
            case 3:
                Object obj4 = this.holder.value;
                if (obj4 != null) {
                    return (AuthSessionManager) obj4;
                }
                Checks.fail("internalAuthManager");
                throw null;
            case 4:
                Object obj5 = this.holder.value;
                if (obj5 != null) {
                    return (AuthSessionManager) obj5;
                }
                Checks.fail("internalAuthManager");
                throw null;
            case 5:
                Object obj6 = this.holder.value;
                if (obj6 != null) {
                    return (AuthSessionManager) obj6;
                }
                Checks.fail("internalAuthManager");
                throw null;
            case 6:
                Object obj7 = this.holder.value;
                if (obj7 != null) {
                    return (AuthSessionManager) obj7;
                }
                Checks.fail("internalAuthManager");
                throw null;
            case 7:
                Object obj8 = this.holder.value;
                if (obj8 != null) {
                    return (AuthSessionManager) obj8;
                }
                Checks.fail("internalAuthManager");
                throw null;
            case 8:
                Object obj9 = this.holder.value;
                if (obj9 != null) {
                    return (AuthSessionManager) obj9;
                }
                Checks.fail("internalAuthManager");
                throw null;
            case 9:
                Object obj10 = this.holder.value;
                if (obj10 != null) {
                    return (AuthSessionManager) obj10;
                }
                Checks.fail("internalAuthManager");
                throw null;
            case 10:
                Object obj11 = this.holder.value;
                if (obj11 != null) {
                    return (AuthSessionManager) obj11;
                }
                Checks.fail("internalAuthManager");
                throw null;
            case 11:
                Object obj12 = this.holder.value;
                if (obj12 != null) {
                    return (AuthSessionManager) obj12;
                }
                Checks.fail("internalAuthManager");
                throw null;
            case 12:
                Object obj13 = this.holder.value;
                if (obj13 != null) {
                    return (AuthSessionManager) obj13;
                }
                Checks.fail("internalAuthManager");
                throw null;
            // Kind 13 goes through the same read, cast and fail sequence; no numbered kind gets
            // special treatment.
            case 13:
                Object obj14 = this.holder.value;
                if (obj14 != null) {
                    return (AuthSessionManager) obj14;
                }
                Checks.fail("internalAuthManager");
                throw null;
            case 14:
                Object obj15 = this.holder.value;
                if (obj15 != null) {
                    return (AuthSessionManager) obj15;
                }
                Checks.fail("internalAuthManager");
                throw null;
            case 15:
                Object obj16 = this.holder.value;
                if (obj16 != null) {
                    return (AuthSessionManager) obj16;
                }
                Checks.fail("internalAuthManager");
                throw null;
            case 16:
                Object obj17 = this.holder.value;
                if (obj17 != null) {
                    return (AuthSessionManager) obj17;
                }
                Checks.fail("internalAuthManager");
                throw null;
            case 17:
                Object obj18 = this.holder.value;
                if (obj18 != null) {
                    return (AuthSessionManager) obj18;
                }
                Checks.fail("internalAuthManager");
                throw null;
            case 18:
                Object obj19 = this.holder.value;
                if (obj19 != null) {
                    return (AuthSessionManager) obj19;
                }
                Checks.fail("internalAuthManager");
                throw null;
            case 19:
                Object obj20 = this.holder.value;
                if (obj20 != null) {
                    return (AuthSessionManager) obj20;
                }
                Checks.fail("internalAuthManager");
                throw null;
            case 20:
                Object obj21 = this.holder.value;
                if (obj21 != null) {
                    return (AuthSessionManager) obj21;
                }
                Checks.fail("internalAuthManager");
                throw null;
            case 21:
                Object obj22 = this.holder.value;
                if (obj22 != null) {
                    return (AuthSessionManager) obj22;
                }
                Checks.fail("internalAuthManager");
                throw null;
            case 22:
                Object obj23 = this.holder.value;
                if (obj23 != null) {
                    return (AuthSessionManager) obj23;
                }
                Checks.fail("internalAuthManager");
                throw null;
            case 23:
                Object obj24 = this.holder.value;
                if (obj24 != null) {
                    return (AuthSessionManager) obj24;
                }
                Checks.fail("internalAuthManager");
                throw null;
            case 24:
                Object obj25 = this.holder.value;
                if (obj25 != null) {
                    return (AuthSessionManager) obj25;
                }
                Checks.fail("internalAuthManager");
                throw null;
            case 25:
                Object obj26 = this.holder.value;
                if (obj26 != null) {
                    return (AuthSessionManager) obj26;
                }
                Checks.fail("internalAuthManager");
                throw null;
            case 26:
                Object obj27 = this.holder.value;
                if (obj27 != null) {
                    return (AuthSessionManager) obj27;
                }
                Checks.fail("internalAuthManager");
                throw null;
            case 27:
                Object obj28 = this.holder.value;
                if (obj28 != null) {
                    return (AuthSessionManager) obj28;
                }
                Checks.fail("internalAuthManager");
                throw null;
            case 28:
                Object obj29 = this.holder.value;
                if (obj29 != null) {
                    return (AuthSessionManager) obj29;
                }
                Checks.fail("internalAuthManager");
                throw null;
            // Catches every kind without its own case, so a new kind number needs no new case to
            // receive the same manager.
            default:
                Object obj30 = this.holder.value;
                if (obj30 != null) {
                    return (AuthSessionManager) obj30;
                }
                Checks.fail("internalAuthManager");
                throw null;
        }
    }
}
