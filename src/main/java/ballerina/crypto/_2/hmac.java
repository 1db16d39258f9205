package ballerina.crypto._2;

import ballerina.crypto._2.constants.$_union_type_constants;
import ballerina.crypto._2.frames.$frame$hmacMd5;
import ballerina.crypto._2.frames.$frame$hmacSha1;
import ballerina.crypto._2.frames.$frame$hmacSha256;
import ballerina.crypto._2.frames.$frame$hmacSha384;
import ballerina.crypto._2.frames.$frame$hmacSha512;

import io.ballerina.runtime.api.values.BArray;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BRefValue;
import io.ballerina.runtime.internal.ErrorUtils;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.HandleValue;
import io.ballerina.runtime.internal.values.SimpleValue;
import io.ballerina.stdlib.crypto.nativeimpl.Hmac;

/**
 * Ballerina-callable wrappers around the native HMAC functions in Hmac. Each method can suspend
 * and later be re-entered on the same strand. State that must survive a yield is copied into a
 * frame for that method, pushed on the strand's frame stack and restored on the next entry.
 */
public class hmac {

    /**
     * Returns the native result checked against $unionType0. Input and key are handed to
     * Hmac.hmacMd5 as BArray, and a failed cast surfaces as an interop error.
     */
    public static Object hmacMd5(Strand $strand, ArrayValue input, ArrayValue key) {
        BArray inputArray = null;
        BArray keyArray = null;
        Object externResult = null;
        Object $result = null;
        int $state = 0;
        String $yieldLocation = null;
        String $yieldStatus = null;
        int $funcInvocation = 0;
        // A resumeIndex of zero or less means a fresh call, which takes a new invocation number.
        // Otherwise this is a resume, and the top frame must be the one this method pushed. Frames
        // come off in reverse push order, and the cast fails on any other frame type.
        if ($strand.resumeIndex<=0) {
            $funcInvocation = $strand.functionInvocation++;
        } else {
            $strand.resumeIndex--;
            $frame$hmacMd5 $frame = ($frame$hmacMd5)$strand.frames.pop();
            $result = $frame._0;
            input = $frame._1;
            key = $frame._2;
            inputArray = $frame.$_param_jobject_var0_$;
            keyArray = $frame.$_param_jobject_var1_$;
            externResult = $frame.$_ret_jobject_var_$;
            $state = $frame.state;
            $funcInvocation = $frame.functionInvocation;
        }
        // This check runs on both fresh and resumed entry, so a cancelled strand stops before the
        // native call is made or its stored result is read.
        if ($strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        switch ($state) {
            case 0:
                try {
                    inputArray = (BArray) (input);
                    keyArray = (BArray) (key);
                } catch(ErrorValue e) {
                    throw e;
                } catch(Throwable throwable) {
                    throw ErrorUtils.createInteropError(throwable);
                }
                // falls through to the native call
            case 1:
                try {
                    // This is set before the call, so a frame saved on yield resumes here and
                    // skips the parameter casts.
                    $state = 1;
                    // When the native side blocked, the result or panic is already on the strand,
                    // and calling Hmac again would run the digest twice. The flag and the panic
                    // are cleared before use so they do not carry into the next external call on
                    // this strand.
                    if ($strand.isBlockedOnExtern()) {
                        $strand.blockedOnExtern = false;
                        if ($strand.panic != null) {
                            BError t = $strand.panic;
                            $strand.panic = null;
                            throw t;
                        }
                        externResult = $strand.returnValue;
                    } else {
                        externResult = Hmac.hmacMd5(inputArray, keyArray);
                    }
                    // A yield leaves the switch to save the frame. The value returned in that case
                    // is whatever $result held, not the digest.
                    if ($strand.isYielded()) {
                        $yieldLocation = "ballerina.crypto.2.6.3:hmacMd5(hmac.bal:31)";
                        $yieldStatus = "BLOCKED";
                        break;
                    }
                    Object converted = externResult;
                    // Type incompatible native return values should be converted to a value. For any other type conversion, this is a no-op
                    if (!(converted instanceof BError || converted instanceof Number || converted instanceof Boolean || converted instanceof SimpleValue || converted instanceof BRefValue)) {
                        // Any object that is not one of these runtime value kinds is wrapped in a
                        // handle before the cast below.
                        converted = new HandleValue(converted);
                    }
                    // This throws if the value is not a member of $unionType0. It is reached only
                    // once the call has completed, so no frame is pushed on this path.
                    $result = TypeChecker.checkCast(converted, $_union_type_constants.$unionType0);
                    return $result;
                } catch(ErrorValue e) {
                    throw e;
                } catch(Throwable throwable) {
                    throw ErrorUtils.createInteropError(throwable);
                }
            // States 2 and 3 return the held result without calling the native function again.
            case 2:
            case 3:
                return $result;
            // Any other state drops to the frame save below.
            default:
                break;
        }
        // Save the frame so the call can resume from this state
        $frame$hmacMd5 $frame = new $frame$hmacMd5();
        $frame._0 = $result;
        $frame._1 = input;
        $frame._2 = key;
        $frame.$_param_jobject_var0_$ = inputArray;
        $frame.$_param_jobject_var1_$ = keyArray;
        $frame.$_ret_jobject_var_$ = externResult;
        $frame.state = $state;
        $frame.functionInvocation = $funcInvocation;
        // The location string and the BLOCKED status are only stored in the frame; this method
        // never reads them back on resume.
        $frame.yieldLocation = $yieldLocation;
        $frame.yieldStatus = $yieldStatus;
        $strand.frames.push($frame);
        // This tells the next entry on this strand to pop a frame instead of starting fresh. Each
        // push must be matched by exactly one increment, or later resumes pop the wrong frame.
        $strand.resumeIndex++;
        return $result;
    }

    /**
     * This follows the same resume protocol as hmacMd5 around Hmac.hmacSha1. The popped frame must
     * be a $frame$hmacSha1.
     */
    public static Object hmacSha1(Strand $strand, ArrayValue input, ArrayValue key) {
        BArray inputArray = null;
        BArray keyArray = null;
        Object externResult = null;
        Object $result = null;
        int $state = 0;
        String $yieldLocation = null;
        String $yieldStatus = null;
        int $funcInvocation = 0;
        if ($strand.resumeIndex<=0) {
            $funcInvocation = $strand.functionInvocation++;
        } else {
            $strand.resumeIndex--;
            $frame$hmacSha1 $frame = ($frame$hmacSha1)$strand.frames.pop();
            $result = $frame._0;
            input = $frame._1;
            key = $frame._2;
            inputArray = $frame.$_param_jobject_var0_$;
            keyArray = $frame.$_param_jobject_var1_$;
            externResult = $frame.$_ret_jobject_var_$;
            $state = $frame.state;
            $funcInvocation = $frame.functionInvocation;
        }
        if ($strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        switch ($state) {
            case 0:
                try {
                    inputArray = (BArray) (input);
                    keyArray = (BArray) (key);
                } catch(ErrorValue e) {
                    throw e;
                } catch(Throwable throwable) {
                    throw ErrorUtils.createInteropError(throwable);
                }
                // falls through to the native call
            case 1:
                try {
                    $state = 1;
                    // On resume the stored return value or panic is used, so Hmac.hmacSha1 runs at
                    // most once per invocation.
                    if ($strand.isBlockedOnExtern()) {
                        $strand.blockedOnExtern = false;
                        if ($strand.panic != null) {
                            BError t = $strand.panic;
                            $strand.panic = null;
                            throw t;
                        }
                        externResult = $strand.returnValue;
                    } else {
                        externResult = Hmac.hmacSha1(inputArray, keyArray);
                    }
                    // On a yield the frame is saved with state 1, so the next entry goes straight
                    // to the native-call step.
                    if ($strand.isYielded()) {
                        $yieldLocation = "ballerina.crypto.2.6.3:hmacSha1(hmac.bal:48)";
                        $yieldStatus = "BLOCKED";
                        break;
                    }
                    Object converted = externResult;
                    // Type incompatible native return values should be converted to a value. For any other type conversion, this is a no-op
                    if (!(converted instanceof BError || converted instanceof Number || converted instanceof Boolean || converted instanceof SimpleValue || converted instanceof BRefValue)) {
                        converted = new HandleValue(converted);
                    }
                    // A value outside $unionType0 throws here, and nothing is pushed.
                    $result = TypeChecker.checkCast(converted, $_union_type_constants.$unionType0);
                    return $result;
                } catch(ErrorValue e) {
                    throw e;
                } catch(Throwable throwable) {
                    throw ErrorUtils.createInteropError(throwable);
                }
            case 2:
            case 3:
                return $result;
            default:
                break;
        }
        // Save the frame so the call can resume from this state
        $frame$hmacSha1 $frame = new $frame$hmacSha1();
        $frame._0 = $result;
        $frame._1 = input;
        $frame._2 = key;
        $frame.$_param_jobject_var0_$ = inputArray;
        $frame.$_param_jobject_var1_$ = keyArray;
        $frame.$_ret_jobject_var_$ = externResult;
        $frame.state = $state;
        $frame.functionInvocation = $funcInvocation;
        $frame.yieldLocation = $yieldLocation;
        $frame.yieldStatus = $yieldStatus;
        $strand.frames.push($frame);
        // This must pair with the push above so that the next entry pops this frame.
        $strand.resumeIndex++;
        return $result;
    }

    /**
     * This follows the same resume protocol as hmacMd5 around Hmac.hmacSha256. The popped frame
     * must be a $frame$hmacSha256.
     */
    public static Object hmacSha256(Strand $strand, ArrayValue input, ArrayValue key) {
        BArray inputArray = null;
        BArray keyArray = null;
        Object externResult = null;
        Object $result = null;
        int $state = 0;
        String $yieldLocation = null;
        String $yieldStatus = null;
        int $funcInvocation = 0;
        if ($strand.resumeIndex<=0) {
            $funcInvocation = $strand.functionInvocation++;
        } else {
            $strand.resumeIndex--;
            $frame$hmacSha256 $frame = ($frame$hmacSha256)$strand.frames.pop();
            $result = $frame._0;
            input = $frame._1;
            key = $frame._2;
            inputArray = $frame.$_param_jobject_var0_$;
            keyArray = $frame.$_param_jobject_var1_$;
            externResult = $frame.$_ret_jobject_var_$;
            $state = $frame.state;
            $funcInvocation = $frame.functionInvocation;
        }
        if ($strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        switch ($state) {
            case 0:
                try {
                    inputArray = (BArray) (input);
                    keyArray = (BArray) (key);
                } catch(ErrorValue e) {
                    throw e;
                } catch(Throwable throwable) {
                    throw ErrorUtils.createInteropError(throwable);
                }
                // falls through to the native call
            case 1:
                try {
                    $state = 1;
                    // On resume the stored return value or panic is used, so Hmac.hmacSha256 runs
                    // at most once per invocation.
                    if ($strand.isBlockedOnExtern()) {
                        $strand.blockedOnExtern = false;
                        if ($strand.panic != null) {
                            BError t = $strand.panic;
                            $strand.panic = null;
                            throw t;
                        }
                        externResult = $strand.returnValue;
                    } else {
                        externResult = Hmac.hmacSha256(inputArray, keyArray);
                    }
                    // On a yield the frame is saved with state 1, so the next entry goes straight
                    // to the native-call step.
                    if ($strand.isYielded()) {
                        $yieldLocation = "ballerina.crypto.2.6.3:hmacSha256(hmac.bal:65)";
                        $yieldStatus = "BLOCKED";
                        break;
                    }
                    Object converted = externResult;
                    // Type incompatible native return values should be converted to a value. For any other type conversion, this is a no-op
                    if (!(converted instanceof BError || converted instanceof Number || converted instanceof Boolean || converted instanceof SimpleValue || converted instanceof BRefValue)) {
                        converted = new HandleValue(converted);
                    }
                    // A value outside $unionType0 throws here, and nothing is pushed.
                    $result = TypeChecker.checkCast(converted, $_union_type_constants.$unionType0);
                    return $result;
                } catch(ErrorValue e) {
                    throw e;
                } catch(Throwable throwable) {
                    throw ErrorUtils.createInteropError(throwable);
                }
            case 2:
            case 3:
                return $result;
            default:
                break;
        }
        // Save the frame so the call can resume from this state
        $frame$hmacSha256 $frame = new $frame$hmacSha256();
        $frame._0 = $result;
        $frame._1 = input;
        $frame._2 = key;
        $frame.$_param_jobject_var0_$ = inputArray;
        $frame.$_param_jobject_var1_$ = keyArray;
        $frame.$_ret_jobject_var_$ = externResult;
        $frame.state = $state;
        $frame.functionInvocation = $funcInvocation;
        $frame.yieldLocation = $yieldLocation;
        $frame.yieldStatus = $yieldStatus;
        $strand.frames.push($frame);
        // This must pair with the push above so that the next entry pops this frame.
        $strand.resumeIndex++;
        return $result;
    }

    /**
     * This follows the same resume protocol as hmacMd5 around Hmac.hmacSha384. The popped frame
     * must be a $frame$hmacSha384.
     */
    public static Object hmacSha384(Strand $strand, ArrayValue input, ArrayValue key) {
        BArray inputArray = null;
        BArray keyArray = null;
        Object externResult = null;
        Object $result = null;
        int $state = 0;
        String $yieldLocation = null;
        String $yieldStatus = null;
        int $funcInvocation = 0;
        if ($strand.resumeIndex<=0) {
            $funcInvocation = $strand.functionInvocation++;
        } else {
            $strand.resumeIndex--;
            $frame$hmacSha384 $frame = ($frame$hmacSha384)$strand.frames.pop();
            $result = $frame._0;
            input = $frame._1;
            key = $frame._2;
            inputArray = $frame.$_param_jobject_var0_$;
            keyArray = $frame.$_param_jobject_var1_$;
            externResult = $frame.$_ret_jobject_var_$;
            $state = $frame.state;
            $funcInvocation = $frame.functionInvocation;
        }
        if ($strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        switch ($state) {
            case 0:
                try {
                    inputArray = (BArray) (input);
                    keyArray = (BArray) (key);
                } catch(ErrorValue e) {
                    throw e;
                } catch(Throwable throwable) {
                    throw ErrorUtils.createInteropError(throwable);
                }
                // falls through to the native call
            case 1:
                try {
                    $state = 1;
                    // On resume the stored return value or panic is used, so Hmac.hmacSha384 runs
                    // at most once per invocation.
                    if ($strand.isBlockedOnExtern()) {
                        $strand.blockedOnExtern = false;
                        if ($strand.panic != null) {
                            BError t = $strand.panic;
                            $strand.panic = null;
                            throw t;
                        }
                        externResult = $strand.returnValue;
                    } else {
                        externResult = Hmac.hmacSha384(inputArray, keyArray);
                    }
                    // On a yield the frame is saved with state 1, so the next entry goes straight
                    // to the native-call step.
                    if ($strand.isYielded()) {
                        $yieldLocation = "ballerina.crypto.2.6.3:hmacSha384(hmac.bal:82)";
                        $yieldStatus = "BLOCKED";
                        break;
                    }
                    Object converted = externResult;
                    // Type incompatible native return values should be converted to a value. For any other type conversion, this is a no-op
                    if (!(converted instanceof BError || converted instanceof Number || converted instanceof Boolean || converted instanceof SimpleValue || converted instanceof BRefValue)) {
                        converted = new HandleValue(converted);
                    }
                    // A value outside $unionType0 throws here, and nothing is pushed.
                    $result = TypeChecker.checkCast(converted, $_union_type_constants.$unionType0);
                    return $result;
                } catch(ErrorValue e) {
                    throw e;
                } catch(Throwable throwable) {
                    throw ErrorUtils.createInteropError(throwable);
                }
            case 2:
            case 3:
                return $result;
            default:
                break;
        }
        // Save the frame so the call can resume from this state
        $frame$hmacSha384 $frame = new $frame$hmacSha384();
        $frame._0 = $result;
        $frame._1 = input;
        $frame._2 = key;
        $frame.$_param_jobject_var0_$ = inputArray;
        $frame.$_param_jobject_var1_$ = keyArray;
        $frame.$_ret_jobject_var_$ = externResult;
        $frame.state = $state;
        $frame.functionInvocation = $funcInvocation;
        $frame.yieldLocation = $yieldLocation;
        $frame.yieldStatus = $yieldStatus;
        $strand.frames.push($frame);
        // This must pair with the push above so that the next entry pops this frame.
        $strand.resumeIndex++;
        return $result;
    }

    /**
     * This follows the same resume protocol as hmacMd5 around Hmac.hmacSha512. The popped frame
     * must be a $frame$hmacSha512.
     */
    public static Object hmacSha512(Strand $strand, ArrayValue input, ArrayValue key) {
        BArray inputArray = null;
        BArray keyArray = null;
        Object externResult = null;
        Object $result = null;
        int $state = 0;
        String $yieldLocation = null;
        String $yieldStatus = null;
        int $funcInvocation = 0;
        if ($strand.resumeIndex<=0) {
            $funcInvocation = $strand.functionInvocation++;
        } else {
            $strand.resumeIndex--;
            $frame$hmacSha512 $frame = ($frame$hmacSha512)$strand.frames.pop();
            $result = $frame._0;
            input = $frame._1;
            key = $frame._2;
            inputArray = $frame.$_param_jobject_var0_$;
            keyArray = $frame.$_param_jobject_var1_$;
            externResult = $frame.$_ret_jobject_var_$;
            $state = $frame.state;
            $funcInvocation = $frame.functionInvocation;
        }
        if ($strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        switch ($state) {
            case 0:
                try {
                    inputArray = (BArray) (input);
                    keyArray = (BArray) (key);
                } catch(ErrorValue e) {
                    throw e;
                } catch(Throwable throwable) {
                    throw ErrorUtils.createInteropError(throwable);
                }
                // falls through to the native call
            case 1:
                try {
                    $state = 1;
                    // On resume the stored return value or panic is used, so Hmac.hmacSha512 runs
                    // at most once per invocation.
                    if ($strand.isBlockedOnExtern()) {
                        $strand.blockedOnExtern = false;
                        if ($strand.panic != null) {
                            BError t = $strand.panic;
                            $strand.panic = null;
                            throw t;
                        }
                        externResult = $strand.returnValue;
                    } else {
                        externResult = Hmac.hmacSha512(inputArray, keyArray);
                    }
                    // On a yield the frame is saved with state 1, so the next entry goes straight
                    // to the native-call step.
                    if ($strand.isYielded()) {
                        $yieldLocation = "ballerina.crypto.2.6.3:hmacSha512(hmac.bal:99)";
                        $yieldStatus = "BLOCKED";
                        break;
                    }
                    Object converted = externResult;
                    // Type incompatible native return values should be converted to a value. For any other type conversion, this is a no-op
                    if (!(converted instanceof BError || converted instanceof Number || converted instanceof Boolean || converted instanceof SimpleValue || converted instanceof BRefValue)) {
                        converted = new HandleValue(converted);
                    }
                    // A value outside $unionType0 throws here, and nothing is pushed.
                    $result = TypeChecker.checkCast(converted, $_union_type_constants.$unionType0);
                    return $result;
                } catch(ErrorValue e) {
                    throw e;
                } catch(Throwable throwable) {
                    throw ErrorUtils.createInteropError(throwable);
                }
            case 2:
            case 3:
                return $result;
            default:
                break;
        }
        // Save the frame so the call can resume from this state
        $frame$hmacSha512 $frame = new $frame$hmacSha512();
        $frame._0 = $result;
        $frame._1 = input;
        $frame._2 = key;
        $frame.$_param_jobject_var0_$ = inputArray;
        $frame.$_param_jobject_var1_$ = keyArray;
        $frame.$_ret_jobject_var_$ = externResult;
        $frame.state = $state;
        $frame.functionInvocation = $funcInvocation;
        $frame.yieldLocation = $yieldLocation;
        $frame.yieldStatus = $yieldStatus;
        $strand.frames.push($frame);
        // This must pair with the push above so that the next entry pops this frame.
        $strand.resumeIndex++;
        return $result;
    }

}
