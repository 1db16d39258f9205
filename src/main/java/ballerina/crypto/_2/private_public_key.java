/*
 * Lets Ballerina code call eight key and certificate decoding routines in
 * io.ballerina.stdlib.crypto.nativeimpl.Decode on a Strand, and adds two helpers that give the
 * default password for the key-file calls. Each wrapper is a small state machine. A fresh call
 * takes a new invocation number, state 0 casts the arguments, and state 1 makes the Decode call or
 * resumes it. The raw return is then wrapped if needed and checked against a union type constant.
 * If the strand yields after the call, the method copies its locals into a frame object of its own
 * type, pushes it on the strand's frame stack and raises resumeIndex. The next call that finds
 * resumeIndex above zero pops that frame and re-enters at state 1. Errors reach the caller either
 * as the runtime's ErrorValue, unchanged, or wrapped as interop errors.
 */
package ballerina.crypto._2;

import ballerina.crypto._2.constants.$_union_type_constants;
import ballerina.crypto._2.frames.$frame$$decodeEcPrivateKeyFromKeyFile_keyPassword;
import ballerina.crypto._2.frames.$frame$$decodeRsaPrivateKeyFromKeyFile_keyPassword;
import ballerina.crypto._2.frames.$frame$buildRsaPublicKey;
import ballerina.crypto._2.frames.$frame$decodeEcPrivateKeyFromKeyFile;
import ballerina.crypto._2.frames.$frame$decodeEcPrivateKeyFromKeyStore;
import ballerina.crypto._2.frames.$frame$decodeEcPublicKeyFromCertFile;
import ballerina.crypto._2.frames.$frame$decodeEcPublicKeyFromTrustStore;
import ballerina.crypto._2.frames.$frame$decodeRsaPrivateKeyFromKeyFile;
import ballerina.crypto._2.frames.$frame$decodeRsaPrivateKeyFromKeyStore;
import ballerina.crypto._2.frames.$frame$decodeRsaPublicKeyFromCertFile;
import ballerina.crypto._2.frames.$frame$decodeRsaPublicKeyFromTrustStore;

import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BMap;
import io.ballerina.runtime.api.values.BRefValue;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.ErrorUtils;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.HandleValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.SimpleValue;
import io.ballerina.stdlib.crypto.nativeimpl.Decode;

/**
 * The class has only static methods and no fields. Everything that must survive between a yield
 * and a resume is therefore kept in the Strand and in the frame objects stacked on it.
 */
public class private_public_key {

    /**
     * Passes the key store record, password and alias to Decode.decodeRsaPrivateKeyFromKeyStore
     * and returns the value after checking it against $unionType4. If the strand yields, the
     * method returns before result is assigned and leaves a frame behind for the resumed call.
     */
    public static Object decodeRsaPrivateKeyFromKeyStore(Strand __strand, MapValue keyStore, BString keyPassword, BString keyAlias) {
        BMap keyStoreArg = null;

        BString keyPasswordArg = null;

        BString keyAliasArg = null;

        // Holds the raw value from Decode, or from the strand's returnValue on a resume, before
        // wrapping and the type check. It is copied into the frame with the other locals.
        Object externResult = null;

        Object result = null;

        // Position in the switch. State 0 casts the arguments, 1 gets the Decode result, 2 and 3
        // return result, and any other value saves a frame. A fresh call starts at 0; a resumed
        // call uses the state stored in its frame.
        int state = 0;

        boolean running = true;

        String yieldLocation = null;

        String yieldStatus = null;

        // Left unassigned because each branch of the next if assigns it exactly once. Java's
        // definite-assignment rule needs that before the frame save reads it.
        int functionInvocation;

        // A resumeIndex above zero means saved frames are waiting to be restored; zero or less
        // means a fresh call. Example: one yield here raises resumeIndex from 0 to 1. On the next
        // call the method takes the else branch, drops it back to 0 and pops its own frame.
        if (__strand.resumeIndex <= 0) {
            // The post-increment gives this call the strand's current counter and advances the
            // counter for the next fresh call. For example, a counter of 5 gives this call 5 and
            // leaves 6 on the strand.
            functionInvocation = __strand.functionInvocation++;
        } else {
            __strand.resumeIndex = (__strand.resumeIndex - 1);

            // The cast expects the top frame to have been pushed by this same method, because the
            // frame stack is last in, first out.
            $frame$decodeRsaPrivateKeyFromKeyStore $fp = (($frame$decodeRsaPrivateKeyFromKeyStore) __strand.frames.pop());
            result = $fp._0;
            keyStore = $fp._1;
            keyPassword = $fp._2;
            keyAlias = $fp._3;
            keyStoreArg = $fp.$_param_jobject_var0_$;
            keyPasswordArg = $fp.$_param_jobject_var1_$;
            keyAliasArg = $fp.$_param_jobject_var2_$;
            externResult = $fp.$_ret_jobject_var_$;
            // With state restored, the switch re-enters at the saved case. There the Arg values
            // restored above take the place of the casts in state 0.
            state = $fp.state;
            functionInvocation = $fp.functionInvocation;
        }

        // This check runs on both paths, after any restore and before any work. It sits outside
        // the try, so cancellation reaches the caller as the cancelled-future error and not as an
        // interop error.
        if (__strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }

        // The body runs once because running is cleared at once. A `continue` therefore leaves the
        // loop, and control falls to the final return.
        while (running) {
            running = false;
            attempt:
            {
                try {
                    switch (state) {
                        case 0:

                            // A failed cast below throws ClassCastException, which the catch turns
                            // into an interop error.
                            // Initialize keyStore java-native-value-field
                            keyStoreArg = ((BMap) keyStore);

                            // Initialize keyPassword java-native-value-field
                            keyPasswordArg = ((BString) keyPassword);

                            // Initialize keyAlias java-native-value-field
                            keyAliasArg = ((BString) keyAlias);

                        // This case is reached in two ways: by falling through from state 0, which
                        // has no break, and directly on a resume, because a yield in this case
                        // saves state 1.
                        case 1:

                            // Setting state before the call means a yield here saves 1. The
                            // resumed call then re-enters this case instead of repeating the
                            // argument casts.
                            state = 1;
                            // The blocked-on-extern flag marks a resumed call whose earlier Decode
                            // call did not finish inline. Its outcome is already on the strand, so
                            // Decode is not called a second time.
                            if (__strand.isBlockedOnExtern()) {
                                __strand.blockedOnExtern = false;
                                // The panic is cleared from the strand before it is thrown, so a
                                // later resume cannot throw it again. If it is an ErrorValue, the
                                // first catch passes it on as is; otherwise it is wrapped as an
                                // interop error.
                                if (__strand.panic != null) {
                                    BError panic = __strand.panic;
                                    __strand.panic = null;
                                    throw panic;
                                }

                                externResult = __strand.returnValue;
                            } else {
                                // An exception thrown by Decode reaches the Throwable catch and
                                // becomes an interop error. A BError that Decode returns is not
                                // thrown, so it continues as an ordinary value.
                                externResult = Decode.decodeRsaPrivateKeyFromKeyStore(keyStoreArg, keyPasswordArg, keyAliasArg);
                            }
                            // A yield after the call leaves result without a decoded value. The
                            // break saves a frame with state 1, and the next call takes the value
                            // from the strand.
                            if (__strand.isYielded()) {
                                // This label names the source function and position. It is stored
                                // in the frame together with the status BLOCKED.
                                yieldLocation = "ballerina.crypto.2.6.3:decodeRsaPrivateKeyFromKeyStore(private_public_key.bal:94)";
                                yieldStatus = "BLOCKED";
                                break attempt;

                            }

                            // Values of kinds the runtime already models pass through unchanged.
                            // Any other Java object is wrapped in a HandleValue, and so is null,
                            // because instanceof is false for null. Example: a returned BError
                            // matches the first test, so it stays a value of the union and is not
                            // thrown.
                            Object converted = externResult;

                            if (!(converted instanceof BError)
                                    && !(converted instanceof Number)
                                    && !(converted instanceof Boolean)
                                    && !(converted instanceof SimpleValue)
                                    && !(converted instanceof BRefValue)) {
                                converted = new HandleValue(converted);
                            }

                            // checkCast checks the converted value against $unionType4 and throws
                            // if the value does not belong to it. The catches below handle that
                            // throw.
                            result = TypeChecker.checkCast(converted, $_union_type_constants.$unionType4);
                            // Because running is already false, continuing here ends the loop, and
                            // the final return hands back result.
                            state = 2;
                            continue;
                        // These states are reached only when a restored frame carries them. A
                        // fresh call never gets here, because the continue above leaves the loop
                        // first.
                        case 2:
                        case 3:
                            return result;
                        default:
                            // Any state outside 0 to 3 skips all work and goes straight to the
                            // frame save, which pushes the same state back unchanged.
                            break attempt;
                    }

                } catch (ErrorValue errorValue) {
                    // This catch comes before Throwable, as Java requires for a subclass. Errors
                    // of this runtime type therefore leave without being wrapped.
                    throw errorValue;
                } catch (Throwable ex) {
                    // Wraps every other throwable, such as a failed argument cast or an exception
                    // raised inside Decode.
                    throw ErrorUtils.createInteropError(ex);
                }
            }

            // Save the frame so the strand can resume this call later
            $frame$decodeRsaPrivateKeyFromKeyStore $fp = new $frame$decodeRsaPrivateKeyFromKeyStore();
            // Copies every local the switch reads, both the original parameters and their cast
            // forms, so that the pop at the top of the method can restore them field by field.
            $fp._0 = result;
            $fp._1 = keyStore;
            $fp._2 = keyPassword;
            $fp._3 = keyAlias;
            $fp.$_param_jobject_var0_$ = keyStoreArg;
            $fp.$_param_jobject_var1_$ = keyPasswordArg;
            $fp.$_param_jobject_var2_$ = keyAliasArg;
            $fp.$_ret_jobject_var_$ = externResult;
            $fp.state = state;
            $fp.functionInvocation = functionInvocation;
            $fp.yieldLocation = yieldLocation;
            $fp.yieldStatus = yieldStatus;

            // The push and the resumeIndex increment go together. The resuming call undoes both
            // with one pop and one decrement.
            __strand.frames.push($fp);
            __strand.resumeIndex = (__strand.resumeIndex + 1);

            // Reached only through break attempt, after a yield or an unknown state. The caller
            // gets whatever result held at that moment, which is null on a first yield.
            return result;
        }

        // Reached by the continue after state 2 is set, because the loop condition is then false.
        // At this point result holds the checked Decode value.
        return result;
    }

    /**
     * Follows the same flow as the RSA key-store wrapper but calls
     * Decode.decodeEcPrivateKeyFromKeyStore. Its return is checked against the same $unionType4.
     */
    public static Object decodeEcPrivateKeyFromKeyStore(Strand __strand, MapValue keyStore, BString keyPassword, BString keyAlias) {
        BMap keyStoreArg = null;

        BString keyPasswordArg = null;

        BString keyAliasArg = null;

        Object externResult = null;

        Object result = null;

        int state = 0;

        boolean running = true;

        String yieldLocation = null;

        String yieldStatus = null;

        int functionInvocation;

        // A frame pushed by this method is popped only when a later call to the same method finds
        // resumeIndex above zero. The cast at the pop relies on that pairing.
        if (__strand.resumeIndex <= 0) {
            functionInvocation = __strand.functionInvocation++;
        } else {
            __strand.resumeIndex = (__strand.resumeIndex - 1);

            $frame$decodeEcPrivateKeyFromKeyStore $fp = (($frame$decodeEcPrivateKeyFromKeyStore) __strand.frames.pop());
            result = $fp._0;
            keyStore = $fp._1;
            keyPassword = $fp._2;
            keyAlias = $fp._3;
            keyStoreArg = $fp.$_param_jobject_var0_$;
            keyPasswordArg = $fp.$_param_jobject_var1_$;
            keyAliasArg = $fp.$_param_jobject_var2_$;
            externResult = $fp.$_ret_jobject_var_$;
            state = $fp.state;
            functionInvocation = $fp.functionInvocation;
        }

        // Cancellation is checked once per entry. A cancel flag set while Decode runs is not seen
        // again by this call.
        if (__strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }

        while (running) {
            running = false;
            attempt:
            {
                try {
                    switch (state) {
                        // A null argument passes these casts as null, because casting null in Java
                        // never throws, and so reaches Decode as null.
                        case 0:

                            // Initialize keyStore java-native-value-field
                            keyStoreArg = ((BMap) keyStore);

                            // Initialize keyPassword java-native-value-field
                            keyPasswordArg = ((BString) keyPassword);

                            // Initialize keyAlias java-native-value-field
                            keyAliasArg = ((BString) keyAlias);

                        case 1:

                            state = 1;
                            // On a resume with the flag set, the value or panic comes from the
                            // strand. The flag is cleared first so that a further resume does not
                            // treat the call as blocked again.
                            if (__strand.isBlockedOnExtern()) {
                                __strand.blockedOnExtern = false;
                                if (__strand.panic != null) {
                                    BError panic = __strand.panic;
                                    __strand.panic = null;
                                    throw panic;
                                }

                                externResult = __strand.returnValue;
                            } else {
                                externResult = Decode.decodeEcPrivateKeyFromKeyStore(keyStoreArg, keyPasswordArg, keyAliasArg);
                            }
                            // isYielded is checked after either branch. A resumed call can
                            // therefore yield again and save a new frame with state 1.
                            if (__strand.isYielded()) {
                                yieldLocation = "ballerina.crypto.2.6.3:decodeEcPrivateKeyFromKeyStore(private_public_key.bal:112)";
                                yieldStatus = "BLOCKED";
                                break attempt;

                            }

                            Object converted = externResult;

                            // The five instanceof tests are joined with &&, so wrapping happens
                            // only when none of them matches. Example: a plain java.lang.String
                            // return fails all five, becomes a HandleValue, and is then checked
                            // against $unionType4.
                            if (!(converted instanceof BError)
                                    && !(converted instanceof Number)
                                    && !(converted instanceof Boolean)
                                    && !(converted instanceof SimpleValue)
                                    && !(converted instanceof BRefValue)) {
                                converted = new HandleValue(converted);
                            }

                            result = TypeChecker.checkCast(converted, $_union_type_constants.$unionType4);
                            // Ends the loop because running is false, so the final return gives
                            // result.
                            state = 2;
                            continue;
                        // State 2 follows a finished type check. No line in this method assigns
                        // state 3, yet a frame carrying 3 still returns result.
                        case 2:
                        case 3:
                            return result;
                        default:
                            break attempt;
                    }

                } catch (ErrorValue errorValue) {
                    throw errorValue;
                } catch (Throwable ex) {
                    throw ErrorUtils.createInteropError(ex);
                }
            }

            // Save the frame so the strand can resume this call later
            $frame$decodeEcPrivateKeyFromKeyStore $fp = new $frame$decodeEcPrivateKeyFromKeyStore();
            // The frame type is specific to this method. Its numbered fields hold result and the
            // three parameters in the order the pop reads them back.
            $fp._0 = result;
            $fp._1 = keyStore;
            $fp._2 = keyPassword;
            $fp._3 = keyAlias;
            $fp.$_param_jobject_var0_$ = keyStoreArg;
            $fp.$_param_jobject_var1_$ = keyPasswordArg;
            $fp.$_param_jobject_var2_$ = keyAliasArg;
            $fp.$_ret_jobject_var_$ = externResult;
            $fp.state = state;
            $fp.functionInvocation = functionInvocation;
            $fp.yieldLocation = yieldLocation;
            $fp.yieldStatus = yieldStatus;

            // The frame is pushed before returning, so the strand holds these values after the
            // method's Java locals are gone.
            __strand.frames.push($fp);
            __strand.resumeIndex = (__strand.resumeIndex + 1);

            return result;
        }

        // Returns the EC key result checked against $unionType4 once the continue has ended the
        // loop.
        return result;
    }

    /**
     * Decodes an RSA private key from a file path and a password that may be absent, using
     * Decode.decodeRsaPrivateKeyFromKeyFile. The return is checked against $unionType4.
     */
    public static Object decodeRsaPrivateKeyFromKeyFile(Strand __strand, BString keyFile, Object keyPassword) {
        BString keyFileArg = null;

        Object keyPasswordArg = null;

        Object externResult = null;

        Object result = null;

        int state = 0;

        boolean running = true;

        String yieldLocation = null;

        String yieldStatus = null;

        int functionInvocation;

        // Fresh and resumed calls differ only in where their locals come from. After this if, both
        // paths run the same cancellation check and switch.
        if (__strand.resumeIndex <= 0) {
            functionInvocation = __strand.functionInvocation++;
        } else {
            __strand.resumeIndex = (__strand.resumeIndex - 1);

            // Restores two parameters and two Arg values, one pair fewer than the key-store
            // wrappers, to match this frame's fields.
            $frame$decodeRsaPrivateKeyFromKeyFile $fp = (($frame$decodeRsaPrivateKeyFromKeyFile) __strand.frames.pop());
            result = $fp._0;
            keyFile = $fp._1;
            keyPassword = $fp._2;
            keyFileArg = $fp.$_param_jobject_var0_$;
            keyPasswordArg = $fp.$_param_jobject_var1_$;
            externResult = $fp.$_ret_jobject_var_$;
            state = $fp.state;
            functionInvocation = $fp.functionInvocation;
        }

        if (__strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }

        while (running) {
            running = false;
            attempt:
            {
                try {
                    switch (state) {
                        case 0:

                            // Only keyFile is cast. keyPassword stays an Object, so a nil password
                            // reaches Decode as null.
                            // Initialize keyFile java-native-value-field
                            keyFileArg = ((BString) keyFile);

                            // Initialize keyPassword java-native-value-field
                            keyPasswordArg = keyPassword;

                        // Whatever keyPasswordArg holds, null included, goes to Decode unchanged.
                        case 1:

                            state = 1;
                            // Skipping the Decode call on a resume means Decode runs once per
                            // invocation, even across a yield.
                            if (__strand.isBlockedOnExtern()) {
                                __strand.blockedOnExtern = false;
                                if (__strand.panic != null) {
                                    BError panic = __strand.panic;
                                    __strand.panic = null;
                                    throw panic;
                                }

                                externResult = __strand.returnValue;
                            } else {
                                // keyFileArg is a BString here, or null if keyFile was null.
                                externResult = Decode.decodeRsaPrivateKeyFromKeyFile(keyFileArg, keyPasswordArg);
                            }
                            // After a yield here the frame keeps both Arg values, so the resume
                            // does not need state 0 again.
                            if (__strand.isYielded()) {
                                yieldLocation = "ballerina.crypto.2.6.3:decodeRsaPrivateKeyFromKeyFile(private_public_key.bal:126)";
                                yieldStatus = "BLOCKED";
                                break attempt;

                            }

                            Object converted = externResult;

                            // A Long or Double return counts as a Number and passes through
                            // without a HandleValue.
                            if (!(converted instanceof BError)
                                    && !(converted instanceof Number)
                                    && !(converted instanceof Boolean)
                                    && !(converted instanceof SimpleValue)
                                    && !(converted instanceof BRefValue)) {
                                converted = new HandleValue(converted);
                            }

                            // $unionType4 is also used by both key-store wrappers and by the EC
                            // key-file wrapper, so all four private-key calls share one return
                            // check.
                            result = TypeChecker.checkCast(converted, $_union_type_constants.$unionType4);
                            state = 2;
                            continue;
                        // A restored frame with state 2 or 3 returns the result stored in that
                        // frame without calling Decode.
                        case 2:
                        case 3:
                            return result;
                        default:
                            break attempt;
                    }

                } catch (ErrorValue errorValue) {
                    // Errors of the runtime's own type, including the type-check failure above
                    // when it is one, are passed on without change.
                    throw errorValue;
                } catch (Throwable ex) {
                    throw ErrorUtils.createInteropError(ex);
                }
            }

            // Save the frame so the strand can resume this call later
            $frame$decodeRsaPrivateKeyFromKeyFile $fp = new $frame$decodeRsaPrivateKeyFromKeyFile();
            // The frame keeps keyPassword in its untyped form, so a null password is restored as
            // null.
            $fp._0 = result;
            $fp._1 = keyFile;
            $fp._2 = keyPassword;
            $fp.$_param_jobject_var0_$ = keyFileArg;
            $fp.$_param_jobject_var1_$ = keyPasswordArg;
            $fp.$_ret_jobject_var_$ = externResult;
            $fp.state = state;
            $fp.functionInvocation = functionInvocation;
            $fp.yieldLocation = yieldLocation;
            $fp.yieldStatus = yieldStatus;

            // Each yield adds exactly one frame and one step of resumeIndex.
            __strand.frames.push($fp);
            __strand.resumeIndex = (__strand.resumeIndex + 1);

            return result;
        }

        // Returns the checked RSA key-file result after state 2 has ended the loop.
        return result;
    }

    /**
     * EC counterpart of the RSA key-file wrapper. It calls Decode.decodeEcPrivateKeyFromKeyFile
     * with the same two arguments and checks the return against the same $unionType4.
     */
    public static Object decodeEcPrivateKeyFromKeyFile(Strand __strand, BString keyFile, Object keyPassword) {
        BString keyFileArg = null;

        Object keyPasswordArg = null;

        Object externResult = null;

        Object result = null;

        int state = 0;

        boolean running = true;

        String yieldLocation = null;

        String yieldStatus = null;

        int functionInvocation;

        // A fresh invocation number is taken only when no frame is waiting. A resumed call keeps
        // the number stored in its frame.
        if (__strand.resumeIndex <= 0) {
            functionInvocation = __strand.functionInvocation++;
        } else {
            __strand.resumeIndex = (__strand.resumeIndex - 1);

            $frame$decodeEcPrivateKeyFromKeyFile $fp = (($frame$decodeEcPrivateKeyFromKeyFile) __strand.frames.pop());
            result = $fp._0;
            keyFile = $fp._1;
            keyPassword = $fp._2;
            keyFileArg = $fp.$_param_jobject_var0_$;
            keyPasswordArg = $fp.$_param_jobject_var1_$;
            externResult = $fp.$_ret_jobject_var_$;
            state = $fp.state;
            functionInvocation = $fp.functionInvocation;
        }

        // The cancel check comes after the frame pop, so a cancelled resume has already consumed
        // its frame when it throws.
        if (__strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }

        while (running) {
            running = false;
            attempt:
            {
                try {
                    switch (state) {
                        // Only the path is cast: a non-string keyFile stops the call here and
                        // leaves as an interop error, while keyPassword needs no check.
                        case 0:

                            // Initialize keyFile java-native-value-field
                            keyFileArg = ((BString) keyFile);

                            // Initialize keyPassword java-native-value-field
                            keyPasswordArg = keyPassword;

                        case 1:

                            state = 1;
                            // The panic branch runs only when a resumed call finds a panic left on
                            // the strand, and it throws before any conversion.
                            if (__strand.isBlockedOnExtern()) {
                                __strand.blockedOnExtern = false;
                                if (__strand.panic != null) {
                                    BError panic = __strand.panic;
                                    __strand.panic = null;
                                    throw panic;
                                }

                                externResult = __strand.returnValue;
                            } else {
                                // Runs only on a fresh pass through state 1, when the strand is
                                // not blocked on an earlier call.
                                externResult = Decode.decodeEcPrivateKeyFromKeyFile(keyFileArg, keyPasswordArg);
                            }
                            // A yield here saves state 1 with both Arg values, so the resume does
                            // not cast keyFile again.
                            if (__strand.isYielded()) {
                                yieldLocation = "ballerina.crypto.2.6.3:decodeEcPrivateKeyFromKeyFile(private_public_key.bal:140)";
                                yieldStatus = "BLOCKED";
                                break attempt;

                            }

                            Object converted = externResult;

                            // The same conversion as in the other wrappers: only a value matching
                            // none of the five types is wrapped.
                            if (!(converted instanceof BError)
                                    && !(converted instanceof Number)
                                    && !(converted instanceof Boolean)
                                    && !(converted instanceof SimpleValue)
                                    && !(converted instanceof BRefValue)) {
                                converted = new HandleValue(converted);
                            }

                            // A value outside $unionType4 makes checkCast throw, and the call then
                            // ends through the catch blocks.
                            result = TypeChecker.checkCast(converted, $_union_type_constants.$unionType4);
                            state = 2;
                            continue;
                        // The stored result is returned directly, with no new Decode call and no
                        // new type check.
                        case 2:
                        case 3:
                            return result;
                        default:
                            break attempt;
                    }

                } catch (ErrorValue errorValue) {
                    throw errorValue;
                } catch (Throwable ex) {
                    throw ErrorUtils.createInteropError(ex);
                }
            }

            // Save the frame so the strand can resume this call later
            $frame$decodeEcPrivateKeyFromKeyFile $fp = new $frame$decodeEcPrivateKeyFromKeyFile();
            // Unlike the key-store frames, this one stores two parameters and their two cast
            // forms.
            $fp._0 = result;
            $fp._1 = keyFile;
            $fp._2 = keyPassword;
            $fp.$_param_jobject_var0_$ = keyFileArg;
            $fp.$_param_jobject_var1_$ = keyPasswordArg;
            $fp.$_ret_jobject_var_$ = externResult;
            $fp.state = state;
            $fp.functionInvocation = functionInvocation;
            $fp.yieldLocation = yieldLocation;
            $fp.yieldStatus = yieldStatus;

            __strand.frames.push($fp);
            __strand.resumeIndex = (__strand.resumeIndex + 1);

            return result;
        }

        // Returns the checked EC key-file result.
        return result;
    }

    /**
     * Reads the RSA public key for a certificate alias from a trust store record through
     * Decode.decodeRsaPublicKeyFromTrustStore. It takes no password, and unlike the private-key
     * wrappers it checks the return against $unionType5.
     */
    public static Object decodeRsaPublicKeyFromTrustStore(Strand __strand, MapValue trustStore, BString certAlias) {
        BMap trustStoreArg = null;

        BString certAliasArg = null;

        Object externResult = null;

        Object result = null;

        int state = 0;

        boolean running = true;

        String yieldLocation = null;

        String yieldStatus = null;

        int functionInvocation;

        // The same fresh-or-resume split as the other wrappers, here restoring a trust store, an
        // alias and their cast forms.
        if (__strand.resumeIndex <= 0) {
            functionInvocation = __strand.functionInvocation++;
        } else {
            __strand.resumeIndex = (__strand.resumeIndex - 1);

            $frame$decodeRsaPublicKeyFromTrustStore $fp = (($frame$decodeRsaPublicKeyFromTrustStore) __strand.frames.pop());
            result = $fp._0;
            trustStore = $fp._1;
            certAlias = $fp._2;
            trustStoreArg = $fp.$_param_jobject_var0_$;
            certAliasArg = $fp.$_param_jobject_var1_$;
            externResult = $fp.$_ret_jobject_var_$;
            state = $fp.state;
            functionInvocation = $fp.functionInvocation;
        }

        if (__strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }

        while (running) {
            running = false;
            attempt:
            {
                try {
                    switch (state) {
                        // Two casts, the trust store first and then the alias. A failure in either
                        // goes to the Throwable catch.
                        case 0:

                            // Initialize trustStore java-native-value-field
                            trustStoreArg = ((BMap) trustStore);

                            // Initialize certAlias java-native-value-field
                            certAliasArg = ((BString) certAlias);

                        case 1:

                            state = 1;
                            // If a resume finds this flag set, the key from the earlier call is
                            // taken from the strand's returnValue.
                            if (__strand.isBlockedOnExtern()) {
                                __strand.blockedOnExtern = false;
                                if (__strand.panic != null) {
                                    BError panic = __strand.panic;
                                    __strand.panic = null;
                                    throw panic;
                                }

                                externResult = __strand.returnValue;
                            } else {
                                // The trust store and alias are the only inputs; no password
                                // reaches Decode for public keys.
                                externResult = Decode.decodeRsaPublicKeyFromTrustStore(trustStoreArg, certAliasArg);
                            }
                            if (__strand.isYielded()) {
                                yieldLocation = "ballerina.crypto.2.6.3:decodeRsaPublicKeyFromTrustStore(private_public_key.bal:157)";
                                yieldStatus = "BLOCKED";
                                break attempt;

                            }

                            Object converted = externResult;

                            if (!(converted instanceof BError)
                                    && !(converted instanceof Number)
                                    && !(converted instanceof Boolean)
                                    && !(converted instanceof SimpleValue)
                                    && !(converted instanceof BRefValue)) {
                                converted = new HandleValue(converted);
                            }

                            // $unionType5 is shared by all four public-key wrappers and by
                            // buildRsaPublicKey.
                            result = TypeChecker.checkCast(converted, $_union_type_constants.$unionType5);
                            state = 2;
                            continue;
                        case 2:
                        case 3:
                            return result;
                        default:
                            break attempt;
                    }

                } catch (ErrorValue errorValue) {
                    throw errorValue;
                } catch (Throwable ex) {
                    throw ErrorUtils.createInteropError(ex);
                }
            }

            // Save the frame so the strand can resume this call later
            $frame$decodeRsaPublicKeyFromTrustStore $fp = new $frame$decodeRsaPublicKeyFromTrustStore();
            // Stores result, both parameters and both cast forms for the resume.
            $fp._0 = result;
            $fp._1 = trustStore;
            $fp._2 = certAlias;
            $fp.$_param_jobject_var0_$ = trustStoreArg;
            $fp.$_param_jobject_var1_$ = certAliasArg;
            $fp.$_ret_jobject_var_$ = externResult;
            $fp.state = state;
            $fp.functionInvocation = functionInvocation;
            $fp.yieldLocation = yieldLocation;
            $fp.yieldStatus = yieldStatus;

            // After this push, the next call to this method must be a resume for the frame to be
            // popped by its owner.
            __strand.frames.push($fp);
            __strand.resumeIndex = (__strand.resumeIndex + 1);

            return result;
        }

        // Returns the checked public key once the loop ends.
        return result;
    }

    /**
     * EC version of the trust-store wrapper. It calls Decode.decodeEcPublicKeyFromTrustStore and
     * checks the return against $unionType5.
     */
    public static Object decodeEcPublicKeyFromTrustStore(Strand __strand, MapValue trustStore, BString certAlias) {
        BMap trustStoreArg = null;

        BString certAliasArg = null;

        Object externResult = null;

        Object result = null;

        int state = 0;

        boolean running = true;

        String yieldLocation = null;

        String yieldStatus = null;

        int functionInvocation;

        if (__strand.resumeIndex <= 0) {
            functionInvocation = __strand.functionInvocation++;
        } else {
            __strand.resumeIndex = (__strand.resumeIndex - 1);

            // Restores the same five values that the save block below writes, in matching fields.
            $frame$decodeEcPublicKeyFromTrustStore $fp = (($frame$decodeEcPublicKeyFromTrustStore) __strand.frames.pop());
            result = $fp._0;
            trustStore = $fp._1;
            certAlias = $fp._2;
            trustStoreArg = $fp.$_param_jobject_var0_$;
            certAliasArg = $fp.$_param_jobject_var1_$;
            externResult = $fp.$_ret_jobject_var_$;
            state = $fp.state;
            functionInvocation = $fp.functionInvocation;
        }

        // Throws before the switch, so a cancelled call never reaches Decode.
        if (__strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }

        while (running) {
            running = false;
            attempt:
            {
                try {
                    switch (state) {
                        // Casts the trust store record and alias, then falls into state 1 with no
                        // break.
                        case 0:

                            // Initialize trustStore java-native-value-field
                            trustStoreArg = ((BMap) trustStore);

                            // Initialize certAlias java-native-value-field
                            certAliasArg = ((BString) certAlias);

                        case 1:

                            state = 1;
                            // On a resume, an earlier blocked call supplies either a panic or its
                            // value; only when neither path applies is Decode called.
                            if (__strand.isBlockedOnExtern()) {
                                __strand.blockedOnExtern = false;
                                if (__strand.panic != null) {
                                    BError panic = __strand.panic;
                                    __strand.panic = null;
                                    throw panic;
                                }

                                externResult = __strand.returnValue;
                            } else {
                                // A returned BError flows on as a value and is checked against the
                                // union type below.
                                externResult = Decode.decodeEcPublicKeyFromTrustStore(trustStoreArg, certAliasArg);
                            }
                            // When the call yields, the value it may later produce is read from
                            // the strand on resume, not from externResult.
                            if (__strand.isYielded()) {
                                yieldLocation = "ballerina.crypto.2.6.3:decodeEcPublicKeyFromTrustStore(private_public_key.bal:174)";
                                yieldStatus = "BLOCKED";
                                break attempt;

                            }

                            Object converted = externResult;

                            // A value that matches none of the five types gets a HandleValue, so
                            // checkCast always receives a runtime value.
                            if (!(converted instanceof BError)
                                    && !(converted instanceof Number)
                                    && !(converted instanceof Boolean)
                                    && !(converted instanceof SimpleValue)
                                    && !(converted instanceof BRefValue)) {
                                converted = new HandleValue(converted);
                            }

                            // Checked against the same $unionType5 as the RSA trust-store wrapper.
                            result = TypeChecker.checkCast(converted, $_union_type_constants.$unionType5);
                            state = 2;
                            continue;
                        // These states only return; they do not recheck or convert anything.
                        case 2:
                        case 3:
                            return result;
                        default:
                            break attempt;
                    }

                } catch (ErrorValue errorValue) {
                    throw errorValue;
                } catch (Throwable ex) {
                    throw ErrorUtils.createInteropError(ex);
                }
            }

            // Save the frame so the strand can resume this call later
            $frame$decodeEcPublicKeyFromTrustStore $fp = new $frame$decodeEcPublicKeyFromTrustStore();
            // Keeps trustStore and certAlias both in raw and in cast form.
            $fp._0 = result;
            $fp._1 = trustStore;
            $fp._2 = certAlias;
            $fp.$_param_jobject_var0_$ = trustStoreArg;
            $fp.$_param_jobject_var1_$ = certAliasArg;
            $fp.$_ret_jobject_var_$ = externResult;
            $fp.state = state;
            $fp.functionInvocation = functionInvocation;
            $fp.yieldLocation = yieldLocation;
            $fp.yieldStatus = yieldStatus;

            // Raising resumeIndex signals that one more frame is waiting to be restored.
            __strand.frames.push($fp);
            __strand.resumeIndex = (__strand.resumeIndex + 1);

            return result;
        }

        return result;
    }

    /**
     * Takes one argument, a certificate file path, and passes it to
     * Decode.decodeRsaPublicKeyFromCertFile. The return is checked against $unionType5.
     */
    public static Object decodeRsaPublicKeyFromCertFile(Strand __strand, BString certFile) {
        BString certFileArg = null;

        Object externResult = null;

        Object result = null;

        int state = 0;

        boolean running = true;

        String yieldLocation = null;

        String yieldStatus = null;

        int functionInvocation;

        if (__strand.resumeIndex <= 0) {
            functionInvocation = __strand.functionInvocation++;
        } else {
            __strand.resumeIndex = (__strand.resumeIndex - 1);

            // The smallest frame among the wrappers: result, certFile, its cast form and
            // externResult, plus the bookkeeping fields.
            $frame$decodeRsaPublicKeyFromCertFile $fp = (($frame$decodeRsaPublicKeyFromCertFile) __strand.frames.pop());
            result = $fp._0;
            certFile = $fp._1;
            certFileArg = $fp.$_param_jobject_var0_$;
            externResult = $fp.$_ret_jobject_var_$;
            state = $fp.state;
            functionInvocation = $fp.functionInvocation;
        }

        if (__strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }

        while (running) {
            running = false;
            attempt:
            {
                try {
                    switch (state) {
                        // With a single parameter, state 0 has one cast before falling into state
                        // 1.
                        case 0:

                            // Initialize certFile java-native-value-field
                            certFileArg = ((BString) certFile);

                        case 1:

                            state = 1;
                            if (__strand.isBlockedOnExtern()) {
                                __strand.blockedOnExtern = false;
                                if (__strand.panic != null) {
                                    BError panic = __strand.panic;
                                    __strand.panic = null;
                                    throw panic;
                                }

                                externResult = __strand.returnValue;
                            } else {
                                // The path is the only input Decode receives here.
                                externResult = Decode.decodeRsaPublicKeyFromCertFile(certFileArg);
                            }
                            if (__strand.isYielded()) {
                                yieldLocation = "ballerina.crypto.2.6.3:decodeRsaPublicKeyFromCertFile(private_public_key.bal:187)";
                                yieldStatus = "BLOCKED";
                                break attempt;

                            }

                            Object converted = externResult;

                            if (!(converted instanceof BError)
                                    && !(converted instanceof Number)
                                    && !(converted instanceof Boolean)
                                    && !(converted instanceof SimpleValue)
                                    && !(converted instanceof BRefValue)) {
                                converted = new HandleValue(converted);
                            }

                            // A value that does not belong to $unionType5 ends the call with the
                            // thrown error instead of a return.
                            result = TypeChecker.checkCast(converted, $_union_type_constants.$unionType5);
                            state = 2;
                            continue;
                        case 2:
                        case 3:
                            return result;
                        default:
                            break attempt;
                    }

                } catch (ErrorValue errorValue) {
                    throw errorValue;
                } catch (Throwable ex) {
                    throw ErrorUtils.createInteropError(ex);
                }
            }

            // Save the frame so the strand can resume this call later
            $frame$decodeRsaPublicKeyFromCertFile $fp = new $frame$decodeRsaPublicKeyFromCertFile();
            // Only one parameter and one cast value need saving here.
            $fp._0 = result;
            $fp._1 = certFile;
            $fp.$_param_jobject_var0_$ = certFileArg;
            $fp.$_ret_jobject_var_$ = externResult;
            $fp.state = state;
            $fp.functionInvocation = functionInvocation;
            $fp.yieldLocation = yieldLocation;
            $fp.yieldStatus = yieldStatus;

            __strand.frames.push($fp);
            __strand.resumeIndex = (__strand.resumeIndex + 1);

            return result;
        }

        return result;
    }

    /**
     * EC version of the certificate-file wrapper. It calls Decode.decodeEcPublicKeyFromCertFile
     * with the cast path and checks the return against $unionType5.
     */
    public static Object decodeEcPublicKeyFromCertFile(Strand __strand, BString certFile) {
        BString certFileArg = null;

        Object externResult = null;

        Object result = null;

        int state = 0;

        boolean running = true;

        String yieldLocation = null;

        String yieldStatus = null;

        int functionInvocation;

        // Fresh calls take a new invocation number; resumed calls restore theirs.
        if (__strand.resumeIndex <= 0) {
            functionInvocation = __strand.functionInvocation++;
        } else {
            __strand.resumeIndex = (__strand.resumeIndex - 1);

            $frame$decodeEcPublicKeyFromCertFile $fp = (($frame$decodeEcPublicKeyFromCertFile) __strand.frames.pop());
            result = $fp._0;
            certFile = $fp._1;
            certFileArg = $fp.$_param_jobject_var0_$;
            externResult = $fp.$_ret_jobject_var_$;
            state = $fp.state;
            functionInvocation = $fp.functionInvocation;
        }

        if (__strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }

        while (running) {
            running = false;
            attempt:
            {
                try {
                    switch (state) {
                        // Casts the path once; on a resume the saved certFileArg is used instead.
                        case 0:

                            // Initialize certFile java-native-value-field
                            certFileArg = ((BString) certFile);

                        case 1:

                            state = 1;
                            // On a resume, the outcome of the earlier blocked call is taken from
                            // the strand instead of calling Decode again.
                            if (__strand.isBlockedOnExtern()) {
                                __strand.blockedOnExtern = false;
                                if (__strand.panic != null) {
                                    BError panic = __strand.panic;
                                    __strand.panic = null;
                                    throw panic;
                                }

                                externResult = __strand.returnValue;
                            } else {
                                // Any exception thrown here ends as an interop error through the
                                // Throwable catch.
                                externResult = Decode.decodeEcPublicKeyFromCertFile(certFileArg);
                            }
                            if (__strand.isYielded()) {
                                yieldLocation = "ballerina.crypto.2.6.3:decodeEcPublicKeyFromCertFile(private_public_key.bal:199)";
                                yieldStatus = "BLOCKED";
                                break attempt;

                            }

                            Object converted = externResult;

                            if (!(converted instanceof BError)
                                    && !(converted instanceof Number)
                                    && !(converted instanceof Boolean)
                                    && !(converted instanceof SimpleValue)
                                    && !(converted instanceof BRefValue)) {
                                converted = new HandleValue(converted);
                            }

                            // Checks the EC key value against the same $unionType5 used for the
                            // RSA certificate file.
                            result = TypeChecker.checkCast(converted, $_union_type_constants.$unionType5);
                            state = 2;
                            continue;
                        case 2:
                        case 3:
                            return result;
                        default:
                            break attempt;
                    }

                } catch (ErrorValue errorValue) {
                    throw errorValue;
                } catch (Throwable ex) {
                    throw ErrorUtils.createInteropError(ex);
                }
            }

            // Save the frame so the strand can resume this call later
            $frame$decodeEcPublicKeyFromCertFile $fp = new $frame$decodeEcPublicKeyFromCertFile();
            // Saves the single parameter with its cast form so that the resume can skip state 0.
            $fp._0 = result;
            $fp._1 = certFile;
            $fp.$_param_jobject_var0_$ = certFileArg;
            $fp.$_ret_jobject_var_$ = externResult;
            $fp.state = state;
            $fp.functionInvocation = functionInvocation;
            $fp.yieldLocation = yieldLocation;
            $fp.yieldStatus = yieldStatus;

            __strand.frames.push($fp);
            __strand.resumeIndex = (__strand.resumeIndex + 1);

            return result;
        }

        return result;
    }

    /**
     * Builds an RSA public key from a modulus and an exponent given as strings, using
     * Decode.buildRsaPublicKey, instead of reading a store or a file. The return is checked
     * against $unionType5.
     */
    public static Object buildRsaPublicKey(Strand __strand, BString modulus, BString exponent) {
        BString modulusArg = null;

        BString exponentArg = null;

        Object externResult = null;

        Object result = null;

        int state = 0;

        boolean running = true;

        String yieldLocation = null;

        String yieldStatus = null;

        int functionInvocation;

        if (__strand.resumeIndex <= 0) {
            functionInvocation = __strand.functionInvocation++;
        } else {
            __strand.resumeIndex = (__strand.resumeIndex - 1);

            // Restores modulus, exponent and their cast forms from this method's own frame type.
            $frame$buildRsaPublicKey $fp = (($frame$buildRsaPublicKey) __strand.frames.pop());
            result = $fp._0;
            modulus = $fp._1;
            exponent = $fp._2;
            modulusArg = $fp.$_param_jobject_var0_$;
            exponentArg = $fp.$_param_jobject_var1_$;
            externResult = $fp.$_ret_jobject_var_$;
            state = $fp.state;
            functionInvocation = $fp.functionInvocation;
        }

        if (__strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }

        while (running) {
            running = false;
            attempt:
            {
                try {
                    switch (state) {
                        // Both strings are cast to BString before the call. Their accepted text
                        // form is whatever Decode.buildRsaPublicKey handles.
                        case 0:

                            // Initialize modulus java-native-value-field
                            modulusArg = ((BString) modulus);

                            // Initialize exponent java-native-value-field
                            exponentArg = ((BString) exponent);

                        case 1:

                            state = 1;
                            // A resumed call takes the built key or a panic from the strand and
                            // does not build the key twice.
                            if (__strand.isBlockedOnExtern()) {
                                __strand.blockedOnExtern = false;
                                if (__strand.panic != null) {
                                    BError panic = __strand.panic;
                                    __strand.panic = null;
                                    throw panic;
                                }

                                externResult = __strand.returnValue;
                            } else {
                                // Modulus comes first and exponent second, matching the parameter
                                // order.
                                externResult = Decode.buildRsaPublicKey(modulusArg, exponentArg);
                            }
                            if (__strand.isYielded()) {
                                yieldLocation = "ballerina.crypto.2.6.3:buildRsaPublicKey(private_public_key.bal:213)";
                                yieldStatus = "BLOCKED";
                                break attempt;

                            }

                            Object converted = externResult;

                            if (!(converted instanceof BError)
                                    && !(converted instanceof Number)
                                    && !(converted instanceof Boolean)
                                    && !(converted instanceof SimpleValue)
                                    && !(converted instanceof BRefValue)) {
                                converted = new HandleValue(converted);
                            }

                            // Checks the built key against $unionType5, like the four public-key
                            // decoders.
                            result = TypeChecker.checkCast(converted, $_union_type_constants.$unionType5);
                            state = 2;
                            continue;
                        case 2:
                        case 3:
                            return result;
                        default:
                            break attempt;
                    }

                } catch (ErrorValue errorValue) {
                    throw errorValue;
                } catch (Throwable ex) {
                    throw ErrorUtils.createInteropError(ex);
                }
            }

            // Save the frame so the strand can resume this call later
            $frame$buildRsaPublicKey $fp = new $frame$buildRsaPublicKey();
            // Keeps both strings and their cast forms so that a resume at state 1 can proceed
            // without recasting.
            $fp._0 = result;
            $fp._1 = modulus;
            $fp._2 = exponent;
            $fp.$_param_jobject_var0_$ = modulusArg;
            $fp.$_param_jobject_var1_$ = exponentArg;
            $fp.$_ret_jobject_var_$ = externResult;
            $fp.state = state;
            $fp.functionInvocation = functionInvocation;
            $fp.yieldLocation = yieldLocation;
            $fp.yieldStatus = yieldStatus;

            __strand.frames.push($fp);
            __strand.resumeIndex = (__strand.resumeIndex + 1);

            return result;
        }

        return result;
    }

    /**
     * Supplies the default for the keyPassword parameter of the RSA key-file wrapper and returns
     * null on a fresh call. It keeps the same frame and resume bookkeeping as the wrappers, but it
     * has no try block and never calls Decode.
     */
    public static Object $decodeRsaPrivateKeyFromKeyFile_keyPassword(Strand __strand, BString keyFile) {
        Object defaultValue = null;

        int state = 0;

        boolean running = true;

        String yieldLocation = null;

        String yieldStatus = null;

        int functionInvocation;

        // Resumes only when a frame is waiting; otherwise takes a fresh invocation number, as the
        // wrappers do.
        if (__strand.resumeIndex <= 0) {
            functionInvocation = __strand.functionInvocation++;
        } else {
            __strand.resumeIndex = (__strand.resumeIndex - 1);

            $frame$$decodeRsaPrivateKeyFromKeyFile_keyPassword $fp = (($frame$$decodeRsaPrivateKeyFromKeyFile_keyPassword) __strand.frames.pop());
            defaultValue = $fp._0;
            keyFile = $fp._1;
            state = $fp.state;
            functionInvocation = $fp.functionInvocation;
        }

        if (__strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }

        while (running) {
            running = false;

            // There is no labeled block here. The default case saves the frame itself and returns,
            // instead of breaking to code after a try.
            switch (state) {
                case 0:

                    // Assigns the default, then falls into case 1 without a break.
                    defaultValue = null;
                case 1:

                    state = 1;
                    // State 1 moves straight to 2. The `continue` then ends the loop because
                    // running is false, and the final return gives null.
                    state = 2;
                    continue;
                case 2:
                    // Reached only from a restored frame with state 2, and returns the
                    // defaultValue saved in it.
                    return defaultValue;
                default:

                    // Any state above 2, or below 0, pushes a frame holding that state and
                    // keyFile, then returns the current defaultValue.
                    $frame$$decodeRsaPrivateKeyFromKeyFile_keyPassword $fp = new $frame$$decodeRsaPrivateKeyFromKeyFile_keyPassword();
                    $fp._0 = defaultValue;
                    $fp._1 = keyFile;
                    $fp.state = state;
                    $fp.functionInvocation = functionInvocation;
                    $fp.yieldLocation = yieldLocation;
                    $fp.yieldStatus = yieldStatus;

                    __strand.frames.push($fp);
                    __strand.resumeIndex = (__strand.resumeIndex + 1);

                    return defaultValue;
            }
        }

        // The normal exit for a fresh call. State 0 sets null, case 1 sets state 2 and continues,
        // and this line returns that null.
        return defaultValue;
    }

    /**
     * The same as the RSA default helper but with its own frame type. It supplies the null default
     * for keyPassword of the EC key-file wrapper.
     */
    public static Object $decodeEcPrivateKeyFromKeyFile_keyPassword(Strand __strand, BString keyFile) {
        Object defaultValue = null;

        int state = 0;

        boolean running = true;

        String yieldLocation = null;

        String yieldStatus = null;

        int functionInvocation;

        // The frame pop mirrors the other methods; only defaultValue, keyFile and the bookkeeping
        // fields are restored.
        if (__strand.resumeIndex <= 0) {
            functionInvocation = __strand.functionInvocation++;
        } else {
            __strand.resumeIndex = (__strand.resumeIndex - 1);

            $frame$$decodeEcPrivateKeyFromKeyFile_keyPassword $fp = (($frame$$decodeEcPrivateKeyFromKeyFile_keyPassword) __strand.frames.pop());
            defaultValue = $fp._0;
            keyFile = $fp._1;
            state = $fp.state;
            functionInvocation = $fp.functionInvocation;
        }

        if (__strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }

        while (running) {
            running = false;

            switch (state) {
                case 0:

                    // null is the only value this method assigns to defaultValue.
                    defaultValue = null;
                case 1:

                    state = 1;
                    // Two assignments in a row leave only 2 in effect; the 1 is overwritten before
                    // anything reads it.
                    state = 2;
                    continue;
                case 2:
                    return defaultValue;
                default:

                    // The frame saved for an unknown state stores that state unchanged, so a later
                    // resume lands in this default case again.
                    $frame$$decodeEcPrivateKeyFromKeyFile_keyPassword $fp = new $frame$$decodeEcPrivateKeyFromKeyFile_keyPassword();
                    $fp._0 = defaultValue;
                    $fp._1 = keyFile;
                    $fp.state = state;
                    $fp.functionInvocation = functionInvocation;
                    $fp.yieldLocation = yieldLocation;
                    $fp.yieldStatus = yieldStatus;

                    __strand.frames.push($fp);
                    __strand.resumeIndex = (__strand.resumeIndex + 1);

                    return defaultValue;
            }
        }

        // Returns the null default after the continue ends the single-pass loop.
        return defaultValue;
    }
}
