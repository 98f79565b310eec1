/*
 * Function that turns a thrown error into an `app.wallet.Error` with the code `mfa_prompt_error`.
 * It uses the throwable's message, or a fixed fallback text when the message is null. Eleven
 * shared instances, ids 0 to 10, are provided as constants. Every id branch returns the same kind
 * of result, so the id only selects among identical cases.
 */
package app.lanvira.iframe;

import kotlin.jvm.functions.Function1;
import app.wallet.Error;

// Maps a thrown error to an mfa_prompt_error result
public final class MfaPromptErrorMapper implements Function1 {


    /**
     * Chooses the switch branch; all branches behave the same.
     */
    public final int id;

    public MfaPromptErrorMapper(int id) {
        this.id = id;
    }

    /**
     * Shared instances let callers reuse a mapper instead of allocating one per call.
     */
    public static final MfaPromptErrorMapper ERROR_MAPPER_0 = new MfaPromptErrorMapper(0);
    public static final MfaPromptErrorMapper ERROR_MAPPER_1 = new MfaPromptErrorMapper(1);
    public static final MfaPromptErrorMapper ERROR_MAPPER_2 = new MfaPromptErrorMapper(2);
    public static final MfaPromptErrorMapper ERROR_MAPPER_3 = new MfaPromptErrorMapper(3);
    public static final MfaPromptErrorMapper ERROR_MAPPER_4 = new MfaPromptErrorMapper(4);
    public static final MfaPromptErrorMapper ERROR_MAPPER_5 = new MfaPromptErrorMapper(5);
    public static final MfaPromptErrorMapper ERROR_MAPPER_6 = new MfaPromptErrorMapper(6);
    public static final MfaPromptErrorMapper ERROR_MAPPER_7 = new MfaPromptErrorMapper(7);
    public static final MfaPromptErrorMapper ERROR_MAPPER_8 = new MfaPromptErrorMapper(8);
    public static final MfaPromptErrorMapper ERROR_MAPPER_9 = new MfaPromptErrorMapper(9);
    public static final MfaPromptErrorMapper ERROR_MAPPER_10 = new MfaPromptErrorMapper(10);

    @Override
    public Object invoke(Object error) {
        switch (id) {

            case 0: {
                Throwable e = (Throwable) error;
                String message;
                // Example: an exception with the message "timeout" gives
                // `Error("mfa_prompt_error", "timeout")`. A null message gives the fallback
                // sentence. An empty message is not null, so it is kept as the empty string.
                return new Error("mfa_prompt_error", (message = e.getMessage()) != null ? message : "Something went wrong when prompting the user to MFA.");
            }
            // Same mapping as case 0.
            case 1: {
                Throwable e = (Throwable) error;
                String message;
                return new Error("mfa_prompt_error", (message = e.getMessage()) != null ? message : "Something went wrong when prompting the user to MFA.");
            }
            // Same mapping as case 0.
            case 2: {
                Throwable e = (Throwable) error;
                String message;
                return new Error("mfa_prompt_error", (message = e.getMessage()) != null ? message : "Something went wrong when prompting the user to MFA.");
            }
            // Same mapping as case 0.
            case 3: {
                Throwable e = (Throwable) error;
                String message;
                return new Error("mfa_prompt_error", (message = e.getMessage()) != null ? message : "Something went wrong when prompting the user to MFA.");
            }
            // Same mapping as case 0.
            case 4: {
                Throwable e = (Throwable) error;
                String message;
                return new Error("mfa_prompt_error", (message = e.getMessage()) != null ? message : "Something went wrong when prompting the user to MFA.");
            }
            // Same mapping as case 0.
            case 5: {
                Throwable e = (Throwable) error;
                String message;
                return new Error("mfa_prompt_error", (message = e.getMessage()) != null ? message : "Something went wrong when prompting the user to MFA.");
            }
            // Same mapping as case 0.
            case 6: {
                Throwable e = (Throwable) error;
                String message;
                return new Error("mfa_prompt_error", (message = e.getMessage()) != null ? message : "Something went wrong when prompting the user to MFA.");
            }
            // Same mapping as case 0.
            case 7: {
                Throwable e = (Throwable) error;
                String message;
                return new Error("mfa_prompt_error", (message = e.getMessage()) != null ? message : "Something went wrong when prompting the user to MFA.");
            }
            // Same mapping as case 0.
            case 8: {
                Throwable e = (Throwable) error;
                String message;
                return new Error("mfa_prompt_error", (message = e.getMessage()) != null ? message : "Something went wrong when prompting the user to MFA.");
            }
            // Same mapping as case 0.
            case 9: {
                Throwable e = (Throwable) error;
                String message;
                return new Error("mfa_prompt_error", (message = e.getMessage()) != null ? message : "Something went wrong when prompting the user to MFA.");
            }
            // Covers id 10 and any other id outside 0 to 9, with the same mapping.
            default: {
                Throwable e = (Throwable) error;
                String message;
                return new Error("mfa_prompt_error", (message = e.getMessage()) != null ? message : "Something went wrong when prompting the user to MFA.");
            }

        }
    }
}
