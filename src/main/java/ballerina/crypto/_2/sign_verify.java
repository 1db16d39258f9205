/*
 * Exposes Ballerina-callable functions that either sign a byte array with a private key map or
 * check a signature over data with a public key map, each delegating to the matching static method
 * of Sign. Every method is a resumable state machine driven by the Strand. On a fresh entry it
 * takes an invocation number, casts its arguments, calls Sign, wraps the returned value if needed
 * and type-checks it. If the strand is left yielded, the method saves its locals into a
 * per-function frame on strand.frames and increments strand.resumeIndex; the next entry pops that
 * frame and, because isBlockedOnExtern is set, reads strand.returnValue or rethrows strand.panic
 * instead of calling Sign again. Sign methods check against $unionType0 and verify methods against
 * $unionType1.
 */
package ballerina.crypto._2;

import ballerina.crypto._2.constants.$_union_type_constants;
import ballerina.crypto._2.frames.$frame$signRsaMd5;
import ballerina.crypto._2.frames.$frame$signRsaSha1;
import ballerina.crypto._2.frames.$frame$signRsaSha256;
import ballerina.crypto._2.frames.$frame$signRsaSha384;
import ballerina.crypto._2.frames.$frame$signRsaSha512;
import ballerina.crypto._2.frames.$frame$signSha256withEcdsa;
import ballerina.crypto._2.frames.$frame$signSha384withEcdsa;
import ballerina.crypto._2.frames.$frame$verifyRsaMd5Signature;
import ballerina.crypto._2.frames.$frame$verifyRsaSha1Signature;
import ballerina.crypto._2.frames.$frame$verifyRsaSha256Signature;
import ballerina.crypto._2.frames.$frame$verifyRsaSha384Signature;
import ballerina.crypto._2.frames.$frame$verifyRsaSha512Signature;
import ballerina.crypto._2.frames.$frame$verifySha256withEcdsaSignature;
import ballerina.crypto._2.frames.$frame$verifySha384withEcdsaSignature;

import io.ballerina.runtime.api.values.BArray;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BMap;
import io.ballerina.runtime.api.values.BRefValue;
import io.ballerina.runtime.internal.ErrorUtils;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.HandleValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.SimpleValue;
import io.ballerina.stdlib.crypto.nativeimpl.Sign;

/**
 * The class has no fields: everything that must survive a yield lives in method locals and in the
 * frame objects pushed onto the strand.
 */
public class sign_verify {

	/**
	 * Signs input with privateKey through Sign.signRsaMd5 and returns the value once it passes the
	 * $unionType0 cast. When the strand yields it returns early with a frame saved, and the same
	 * strand must re-enter this method to finish the call.
	 */
	public static Object signRsaMd5(Strand strand, ArrayValue input, MapValue privateKey) {
		BArray inputArray = null;
		BMap keyMap = null;
		Object externResult = null;
		Object result = null;
		// 0 means the arguments are not cast yet; 1 means the casts are done and the Sign call is
		// due or pending. A resumed call takes this value from the frame.
		int state = 0;
		// Set to false at the top of each pass and never set back to true here, so the loop body
		// runs at most once per entry.
		boolean running = true;
		String yieldLocation = null;
		String yieldStatus = null;
		// The strand's invocation number for this call, stored in any saved frame so a resumed
		// call keeps the same number instead of taking a new one.
		int functionInvocation = 0;
		// A resumeIndex of zero or less marks a fresh call; a positive value means a frame pushed
		// by an earlier yield is waiting on strand.frames and is consumed now.
		if (strand.resumeIndex <= 0) {
			// Post-increment: the call gets the old counter value, so a counter of 4 gives
			// functionInvocation 4 and leaves the strand at 5.
			functionInvocation = strand.functionInvocation++;
		} else {
			// Decrementing before the pop keeps resumeIndex equal to the number of frames still to
			// restore; without it later entries would also take the resume path.
			--strand.resumeIndex;
			// The cast expects the top frame to come from this same method; a frame of another
			// type would throw ClassCastException here, outside any try block.
			$frame$signRsaMd5 frame = (($frame$signRsaMd5) strand.frames.pop());
			input = frame._1;
			result = frame._0;
			privateKey = frame._2;
			inputArray = frame.$_param_jobject_var0_$;
			keyMap = frame.$_param_jobject_var1_$;
			externResult = frame.$_ret_jobject_var_$;
			state = frame.state;
			functionInvocation = frame.functionInvocation;
		}
		
		// Checked after the restore on both paths, so a cancelled strand stops before any cast or
		// Sign call, even when it is resuming.
		if (strand.cancel) {
			throw ErrorUtils.createCancelledFutureError();
		}
		
		while (running) {
			running = false;
			switch(state) {
				case 0:
				// If either cast throws, an ErrorValue passes through unchanged and any other
				// throwable, such as a ClassCastException, is rethrown as an interop error.
				try {
					inputArray = ((BArray) input);
					keyMap = ((BMap) privateKey);
				} catch (ErrorValue e) {
					throw e;
				} catch (Throwable throwable) {
					throw ErrorUtils.createInteropError(throwable);
				}
				// falls through to the extern call
				case 1:
				try {
					// Set before the call, so that a frame saved on a yield resumes at this case
					// and skips the casts already done.
					state = 1;
					// True on re-entry after a blocking extern call: the outcome is then read from
					// the strand's fields and Sign is not called a second time.
					if (strand.isBlockedOnExtern()) {
						// Cleared first so the flag does not carry over into a later extern call
						// on this strand.
						strand.blockedOnExtern = false;
						// A stored panic is cleared before it is thrown, so it surfaces only once;
						// if it is an ErrorValue the first catch rethrows it as is, otherwise it
						// is wrapped as an interop error.
						if (strand.panic != null) {
							BError panic = strand.panic;
							strand.panic = null;
							throw panic;
						}
						// This value goes through the same wrapping and cast below as a value
						// returned directly by Sign.
						externResult = strand.returnValue;
					} else {
						// Direct path: inputArray and keyMap are the views cast in state 0 or
						// restored from the frame.
						externResult = Sign.signRsaMd5(inputArray, keyMap);
					}
					// If Sign left the strand yielded, its return value is not final; the break
					// leaves the switch so the frame is saved, and the real value arrives on
					// re-entry through strand.returnValue.
					if (strand.isYielded()) {
						// Names the function and a source position; it is stored in the saved
						// frame together with the status below.
						yieldLocation = "ballerina.crypto.2.6.3:signRsaMd5(sign_verify.bal:34)";
						yieldStatus = "BLOCKED";
						break;
					}
					
					Object converted = externResult;
					// Anything that is not already an error, number, boolean, simple value or
					// reference value is wrapped in a HandleValue before the cast. For example, a
					// raw java.lang.String would be wrapped, and so would null, because instanceof
					// is false for null.
					if (!(converted instanceof BError) && !(converted instanceof Number) &&
							!(converted instanceof Boolean) &&
							!((converted instanceof SimpleValue) || (converted instanceof BRefValue))) {
						converted = new HandleValue(converted);
					}
					
					// Throws when the value lies outside $unionType0; the catch blocks below then
					// decide whether it reaches the caller as is or as an interop error.
					result = TypeChecker.checkCast(converted, $_union_type_constants.$unionType0);
				} catch (ErrorValue e) {
					throw e;
				} catch (Throwable throwable) {
					throw ErrorUtils.createInteropError(throwable);
				}
				// Normal exit: no frame is pushed and resumeIndex stays as the entry left it.
				return result;
				// A restored state of 2 or 3 returns the restored result without calling Sign.
				case 2:
				case 3:
				return result;
				// Any other state skips the work and falls through to the frame save after the
				// switch.
				default:
				break;
			}
			// yielded or unknown state: save the frame so the call can be resumed
			$frame$signRsaMd5 frame = new $frame$signRsaMd5();
			// The raw arguments and their cast views are both saved, so the resume path can
			// restore every local in one step whatever state it returns to.
			frame._1 = input;
			frame._0 = result;
			frame._2 = privateKey;
			frame.$_param_jobject_var0_$ = inputArray;
			frame.$_param_jobject_var1_$ = keyMap;
			frame.$_ret_jobject_var_$ = externResult;
			// After a yield this is 1, so re-entry goes straight to the Sign branch.
			frame.state = state;
			frame.functionInvocation = functionInvocation;
			frame.yieldLocation = yieldLocation;
			frame.yieldStatus = yieldStatus;
			// Pushed onto the strand's frame stack, where the resume path at entry pops it again.
			strand.frames.push(frame);
			// Incremented after the push to match the decrement and pop at entry; the two must
			// stay paired or the next entry misreads the frame stack.
			++strand.resumeIndex;
		}
		// Reached only after a frame save, so this is not a final signature: it is null on a
		// first-pass yield, or whatever result the frame held.
		return result;
	}

	/**
	 * Same resumable flow as signRsaMd5, but it delegates to Sign.signRsaSha1; the result is still
	 * checked against $unionType0.
	 */
	public static Object signRsaSha1(Strand strand, ArrayValue input, MapValue privateKey) {
		BArray inputArray = null;
		BMap keyMap = null;
		Object externResult = null;
		Object result = null;
		int state = 0;
		boolean running = true;
		String yieldLocation = null;
		String yieldStatus = null;
		int functionInvocation = 0;
		// Fresh calls take a new invocation number; positive resumeIndex restores the frame pushed
		// by this method's own earlier yield.
		if (strand.resumeIndex <= 0) {
			functionInvocation = strand.functionInvocation++;
		} else {
			--strand.resumeIndex;
			$frame$signRsaSha1 frame = (($frame$signRsaSha1) strand.frames.pop());
			input = frame._1;
			result = frame._0;
			privateKey = frame._2;
			inputArray = frame.$_param_jobject_var0_$;
			keyMap = frame.$_param_jobject_var1_$;
			externResult = frame.$_ret_jobject_var_$;
			state = frame.state;
			functionInvocation = frame.functionInvocation;
		}
		
		// Cancellation wins over a pending resume: the frame has already been popped, so a thrown
		// cancel leaves no frame behind.
		if (strand.cancel) {
			throw ErrorUtils.createCancelledFutureError();
		}
		
		while (running) {
			running = false;
			switch(state) {
				case 0:
				try {
					inputArray = ((BArray) input);
					keyMap = ((BMap) privateKey);
				} catch (ErrorValue e) {
					throw e;
				} catch (Throwable throwable) {
					throw ErrorUtils.createInteropError(throwable);
				}
				// falls through to the extern call
				case 1:
				try {
					// Marks the casts as done before Sign runs, so a yield saves state 1.
					state = 1;
					if (strand.isBlockedOnExtern()) {
						strand.blockedOnExtern = false;
						if (strand.panic != null) {
							BError panic = strand.panic;
							strand.panic = null;
							throw panic;
						}
						externResult = strand.returnValue;
					} else {
						// Only reached when the strand is not blocked on an extern call; otherwise
						// the earlier result comes from strand.returnValue.
						externResult = Sign.signRsaSha1(inputArray, keyMap);
					}
					if (strand.isYielded()) {
						yieldLocation = "ballerina.crypto.2.6.3:signRsaSha1(sign_verify.bal:54)";
						yieldStatus = "BLOCKED";
						break;
					}
					
					Object converted = externResult;
					// Wrapping keeps non-Ballerina Java objects castable; Ballerina values and
					// errors pass through unchanged.
					if (!(converted instanceof BError) && !(converted instanceof Number) &&
							!(converted instanceof Boolean) &&
							!((converted instanceof SimpleValue) || (converted instanceof BRefValue))) {
						converted = new HandleValue(converted);
					}
					
					result = TypeChecker.checkCast(converted, $_union_type_constants.$unionType0);
				} catch (ErrorValue e) {
					throw e;
				} catch (Throwable throwable) {
					throw ErrorUtils.createInteropError(throwable);
				}
				return result;
				case 2:
				case 3:
				return result;
				default:
				break;
			}
			// yielded or unknown state: save the frame so the call can be resumed
			$frame$signRsaSha1 frame = new $frame$signRsaSha1();
			frame._1 = input;
			frame._0 = result;
			frame._2 = privateKey;
			frame.$_param_jobject_var0_$ = inputArray;
			frame.$_param_jobject_var1_$ = keyMap;
			frame.$_ret_jobject_var_$ = externResult;
			frame.state = state;
			frame.functionInvocation = functionInvocation;
			frame.yieldLocation = yieldLocation;
			frame.yieldStatus = yieldStatus;
			strand.frames.push(frame);
			// Pairs with the decrement at entry; together they keep resumeIndex equal to the saved
			// frames still waiting.
			++strand.resumeIndex;
		}
		return result;
	}

	/**
	 * Signs input with privateKey through Sign.signRsaSha256, using the same frame-saving flow as
	 * the other sign methods and the $unionType0 check.
	 */
	public static Object signRsaSha256(Strand strand, ArrayValue input, MapValue privateKey) {
		BArray inputArray = null;
		BMap keyMap = null;
		Object externResult = null;
		Object result = null;
		int state = 0;
		boolean running = true;
		String yieldLocation = null;
		String yieldStatus = null;
		int functionInvocation = 0;
		// On resume the frame restores result as well, so a later early return can hand back an
		// earlier value.
		if (strand.resumeIndex <= 0) {
			functionInvocation = strand.functionInvocation++;
		} else {
			--strand.resumeIndex;
			$frame$signRsaSha256 frame = (($frame$signRsaSha256) strand.frames.pop());
			input = frame._1;
			result = frame._0;
			privateKey = frame._2;
			inputArray = frame.$_param_jobject_var0_$;
			keyMap = frame.$_param_jobject_var1_$;
			externResult = frame.$_ret_jobject_var_$;
			state = frame.state;
			functionInvocation = frame.functionInvocation;
		}
		
		if (strand.cancel) {
			throw ErrorUtils.createCancelledFutureError();
		}
		
		while (running) {
			running = false;
			switch(state) {
				case 0:
				try {
					inputArray = ((BArray) input);
					keyMap = ((BMap) privateKey);
				} catch (ErrorValue e) {
					throw e;
				} catch (Throwable throwable) {
					throw ErrorUtils.createInteropError(throwable);
				}
				// falls through to the extern call
				case 1:
				try {
					state = 1;
					// When re-entered after a blocked extern call, the flag is cleared and either
					// the stored panic is thrown or the stored return value is used.
					if (strand.isBlockedOnExtern()) {
						strand.blockedOnExtern = false;
						if (strand.panic != null) {
							BError panic = strand.panic;
							strand.panic = null;
							throw panic;
						}
						externResult = strand.returnValue;
					} else {
						externResult = Sign.signRsaSha256(inputArray, keyMap);
					}
					// A yield skips the conversion and cast; they run on the re-entry that reads
					// strand.returnValue.
					if (strand.isYielded()) {
						yieldLocation = "ballerina.crypto.2.6.3:signRsaSha256(sign_verify.bal:74)";
						yieldStatus = "BLOCKED";
						break;
					}
					
					Object converted = externResult;
					if (!(converted instanceof BError) && !(converted instanceof Number) &&
							!(converted instanceof Boolean) &&
							!((converted instanceof SimpleValue) || (converted instanceof BRefValue))) {
						converted = new HandleValue(converted);
					}
					
					// Throws when the converted value lies outside $unionType0, leaving the catch
					// blocks below to rethrow or wrap it.
					result = TypeChecker.checkCast(converted, $_union_type_constants.$unionType0);
				} catch (ErrorValue e) {
					throw e;
				} catch (Throwable throwable) {
					throw ErrorUtils.createInteropError(throwable);
				}
				return result;
				case 2:
				case 3:
				return result;
				default:
				break;
			}
			// yielded or unknown state: save the frame so the call can be resumed
			$frame$signRsaSha256 frame = new $frame$signRsaSha256();
			frame._1 = input;
			frame._0 = result;
			frame._2 = privateKey;
			frame.$_param_jobject_var0_$ = inputArray;
			frame.$_param_jobject_var1_$ = keyMap;
			frame.$_ret_jobject_var_$ = externResult;
			// Saved as 1 here, so resuming never repeats the argument casts.
			frame.state = state;
			frame.functionInvocation = functionInvocation;
			frame.yieldLocation = yieldLocation;
			frame.yieldStatus = yieldStatus;
			strand.frames.push(frame);
			++strand.resumeIndex;
		}
		return result;
	}

	/**
	 * Delegates to Sign.signRsaSha384 under the same resumable flow; the private key map passes
	 * unchanged to Sign as a BMap view.
	 */
	public static Object signRsaSha384(Strand strand, ArrayValue input, MapValue privateKey) {
		BArray inputArray = null;
		BMap keyMap = null;
		Object externResult = null;
		Object result = null;
		int state = 0;
		boolean running = true;
		String yieldLocation = null;
		String yieldStatus = null;
		int functionInvocation = 0;
		if (strand.resumeIndex <= 0) {
			functionInvocation = strand.functionInvocation++;
		} else {
			--strand.resumeIndex;
			$frame$signRsaSha384 frame = (($frame$signRsaSha384) strand.frames.pop());
			input = frame._1;
			result = frame._0;
			privateKey = frame._2;
			inputArray = frame.$_param_jobject_var0_$;
			keyMap = frame.$_param_jobject_var1_$;
			externResult = frame.$_ret_jobject_var_$;
			state = frame.state;
			functionInvocation = frame.functionInvocation;
		}
		
		// Stops a cancelled strand before any work, on both fresh and resumed entry.
		if (strand.cancel) {
			throw ErrorUtils.createCancelledFutureError();
		}
		
		while (running) {
			running = false;
			switch(state) {
				case 0:
				try {
					// In the ArrayValue-to-BArray cast, an ErrorValue is rethrown as is and any
					// other failure becomes an interop error.
					inputArray = ((BArray) input);
					keyMap = ((BMap) privateKey);
				} catch (ErrorValue e) {
					throw e;
				} catch (Throwable throwable) {
					throw ErrorUtils.createInteropError(throwable);
				}
				// falls through to the extern call
				case 1:
				try {
					state = 1;
					if (strand.isBlockedOnExtern()) {
						strand.blockedOnExtern = false;
						if (strand.panic != null) {
							BError panic = strand.panic;
							strand.panic = null;
							throw panic;
						}
						externResult = strand.returnValue;
					} else {
						externResult = Sign.signRsaSha384(inputArray, keyMap);
					}
					// On yield the status is recorded as BLOCKED and the frame is saved after the
					// switch.
					if (strand.isYielded()) {
						yieldLocation = "ballerina.crypto.2.6.3:signRsaSha384(sign_verify.bal:94)";
						yieldStatus = "BLOCKED";
						break;
					}
					
					Object converted = externResult;
					if (!(converted instanceof BError) && !(converted instanceof Number) &&
							!(converted instanceof Boolean) &&
							!((converted instanceof SimpleValue) || (converted instanceof BRefValue))) {
						converted = new HandleValue(converted);
					}
					
					result = TypeChecker.checkCast(converted, $_union_type_constants.$unionType0);
				} catch (ErrorValue e) {
					throw e;
				} catch (Throwable throwable) {
					throw ErrorUtils.createInteropError(throwable);
				}
				return result;
				case 2:
				case 3:
				return result;
				default:
				break;
			}
			// yielded or unknown state: save the frame so the call can be resumed
			$frame$signRsaSha384 frame = new $frame$signRsaSha384();
			frame._1 = input;
			frame._0 = result;
			frame._2 = privateKey;
			frame.$_param_jobject_var0_$ = inputArray;
			frame.$_param_jobject_var1_$ = keyMap;
			frame.$_ret_jobject_var_$ = externResult;
			frame.state = state;
			frame.functionInvocation = functionInvocation;
			frame.yieldLocation = yieldLocation;
			frame.yieldStatus = yieldStatus;
			strand.frames.push(frame);
			// The next entry sees a positive resumeIndex and restores this frame instead of
			// starting over.
			++strand.resumeIndex;
		}
		return result;
	}

	/**
	 * Signs through Sign.signRsaSha512, following the same state machine; its result must also
	 * pass the $unionType0 cast.
	 */
	public static Object signRsaSha512(Strand strand, ArrayValue input, MapValue privateKey) {
		BArray inputArray = null;
		BMap keyMap = null;
		Object externResult = null;
		Object result = null;
		int state = 0;
		boolean running = true;
		String yieldLocation = null;
		String yieldStatus = null;
		int functionInvocation = 0;
		if (strand.resumeIndex <= 0) {
			functionInvocation = strand.functionInvocation++;
		} else {
			--strand.resumeIndex;
			$frame$signRsaSha512 frame = (($frame$signRsaSha512) strand.frames.pop());
			input = frame._1;
			result = frame._0;
			privateKey = frame._2;
			inputArray = frame.$_param_jobject_var0_$;
			keyMap = frame.$_param_jobject_var1_$;
			externResult = frame.$_ret_jobject_var_$;
			state = frame.state;
			functionInvocation = frame.functionInvocation;
		}
		
		if (strand.cancel) {
			throw ErrorUtils.createCancelledFutureError();
		}
		
		while (running) {
			// The single pass either returns a final value from the switch or saves a frame and
			// ends the loop.
			running = false;
			switch(state) {
				case 0:
				try {
					inputArray = ((BArray) input);
					keyMap = ((BMap) privateKey);
				} catch (ErrorValue e) {
					throw e;
				} catch (Throwable throwable) {
					throw ErrorUtils.createInteropError(throwable);
				}
				// falls through to the extern call
				case 1:
				try {
					state = 1;
					if (strand.isBlockedOnExtern()) {
						strand.blockedOnExtern = false;
						if (strand.panic != null) {
							BError panic = strand.panic;
							strand.panic = null;
							throw panic;
						}
						externResult = strand.returnValue;
					} else {
						// Called once per completed signature; a re-entry after a blocking call
						// reads the outcome instead of invoking it again.
						externResult = Sign.signRsaSha512(inputArray, keyMap);
					}
					if (strand.isYielded()) {
						yieldLocation = "ballerina.crypto.2.6.3:signRsaSha512(sign_verify.bal:114)";
						yieldStatus = "BLOCKED";
						break;
					}
					
					Object converted = externResult;
					if (!(converted instanceof BError) && !(converted instanceof Number) &&
							!(converted instanceof Boolean) &&
							!((converted instanceof SimpleValue) || (converted instanceof BRefValue))) {
						converted = new HandleValue(converted);
					}
					
					// A value outside $unionType0 makes this throw rather than return a partial
					// result.
					result = TypeChecker.checkCast(converted, $_union_type_constants.$unionType0);
				} catch (ErrorValue e) {
					throw e;
				} catch (Throwable throwable) {
					throw ErrorUtils.createInteropError(throwable);
				}
				return result;
				case 2:
				case 3:
				return result;
				default:
				break;
			}
			// yielded or unknown state: save the frame so the call can be resumed
			$frame$signRsaSha512 frame = new $frame$signRsaSha512();
			frame._1 = input;
			frame._0 = result;
			frame._2 = privateKey;
			frame.$_param_jobject_var0_$ = inputArray;
			frame.$_param_jobject_var1_$ = keyMap;
			frame.$_ret_jobject_var_$ = externResult;
			frame.state = state;
			frame.functionInvocation = functionInvocation;
			frame.yieldLocation = yieldLocation;
			frame.yieldStatus = yieldStatus;
			strand.frames.push(frame);
			++strand.resumeIndex;
		}
		// After a yield this returns null on a first pass; the final value comes only from a later
		// re-entry.
		return result;
	}

	/**
	 * Signs through Sign.signSha384withEcdsa using the same resumable flow; the result is checked
	 * against $unionType0 like the other sign methods.
	 */
	public static Object signSha384withEcdsa(Strand strand, ArrayValue input, MapValue privateKey) {
		BArray inputArray = null;
		BMap keyMap = null;
		Object externResult = null;
		Object result = null;
		int state = 0;
		boolean running = true;
		String yieldLocation = null;
		String yieldStatus = null;
		int functionInvocation = 0;
		// The invocation counter advances only on fresh calls, never on resume.
		if (strand.resumeIndex <= 0) {
			functionInvocation = strand.functionInvocation++;
		} else {
			--strand.resumeIndex;
			$frame$signSha384withEcdsa frame = (($frame$signSha384withEcdsa) strand.frames.pop());
			input = frame._1;
			result = frame._0;
			privateKey = frame._2;
			inputArray = frame.$_param_jobject_var0_$;
			keyMap = frame.$_param_jobject_var1_$;
			externResult = frame.$_ret_jobject_var_$;
			state = frame.state;
			functionInvocation = frame.functionInvocation;
		}
		
		if (strand.cancel) {
			throw ErrorUtils.createCancelledFutureError();
		}
		
		while (running) {
			running = false;
			switch(state) {
				case 0:
				try {
					inputArray = ((BArray) input);
					keyMap = ((BMap) privateKey);
				} catch (ErrorValue e) {
					throw e;
				} catch (Throwable throwable) {
					throw ErrorUtils.createInteropError(throwable);
				}
				// falls through to the extern call
				case 1:
				try {
					state = 1;
					if (strand.isBlockedOnExtern()) {
						strand.blockedOnExtern = false;
						// The panic field is cleared before the throw so a later call on the same
						// strand does not see it again.
						if (strand.panic != null) {
							BError panic = strand.panic;
							strand.panic = null;
							throw panic;
						}
						externResult = strand.returnValue;
					} else {
						externResult = Sign.signSha384withEcdsa(inputArray, keyMap);
					}
					if (strand.isYielded()) {
						yieldLocation = "ballerina.crypto.2.6.3:signSha384withEcdsa(sign_verify.bal:134)";
						yieldStatus = "BLOCKED";
						break;
					}
					
					Object converted = externResult;
					// Error values reach the cast unwrapped, so a BError returned by Sign can pass
					// the cast only if $unionType0 admits it.
					if (!(converted instanceof BError) && !(converted instanceof Number) &&
							!(converted instanceof Boolean) &&
							!((converted instanceof SimpleValue) || (converted instanceof BRefValue))) {
						converted = new HandleValue(converted);
					}
					
					result = TypeChecker.checkCast(converted, $_union_type_constants.$unionType0);
				} catch (ErrorValue e) {
					throw e;
				} catch (Throwable throwable) {
					throw ErrorUtils.createInteropError(throwable);
				}
				return result;
				case 2:
				case 3:
				return result;
				default:
				break;
			}
			// yielded or unknown state: save the frame so the call can be resumed
			$frame$signSha384withEcdsa frame = new $frame$signSha384withEcdsa();
			frame._1 = input;
			frame._0 = result;
			// The numbered frame slots hold the original arguments and the current result,
			// restored in the same pairing at entry.
			frame._2 = privateKey;
			frame.$_param_jobject_var0_$ = inputArray;
			frame.$_param_jobject_var1_$ = keyMap;
			frame.$_ret_jobject_var_$ = externResult;
			frame.state = state;
			frame.functionInvocation = functionInvocation;
			frame.yieldLocation = yieldLocation;
			frame.yieldStatus = yieldStatus;
			strand.frames.push(frame);
			++strand.resumeIndex;
		}
		return result;
	}

	/**
	 * Signs through Sign.signSha256withEcdsa; apart from that call and the location string it
	 * matches the other sign methods step for step.
	 */
	public static Object signSha256withEcdsa(Strand strand, ArrayValue input, MapValue privateKey) {
		BArray inputArray = null;
		BMap keyMap = null;
		Object externResult = null;
		Object result = null;
		int state = 0;
		boolean running = true;
		String yieldLocation = null;
		String yieldStatus = null;
		int functionInvocation = 0;
		if (strand.resumeIndex <= 0) {
			functionInvocation = strand.functionInvocation++;
		} else {
			--strand.resumeIndex;
			$frame$signSha256withEcdsa frame = (($frame$signSha256withEcdsa) strand.frames.pop());
			input = frame._1;
			result = frame._0;
			privateKey = frame._2;
			inputArray = frame.$_param_jobject_var0_$;
			keyMap = frame.$_param_jobject_var1_$;
			externResult = frame.$_ret_jobject_var_$;
			state = frame.state;
			functionInvocation = frame.functionInvocation;
		}
		
		// Throws a cancelled-future error before casting or calling Sign.
		if (strand.cancel) {
			throw ErrorUtils.createCancelledFutureError();
		}
		
		while (running) {
			running = false;
			switch(state) {
				case 0:
				try {
					inputArray = ((BArray) input);
					keyMap = ((BMap) privateKey);
				} catch (ErrorValue e) {
					throw e;
				} catch (Throwable throwable) {
					throw ErrorUtils.createInteropError(throwable);
				}
				// falls through to the extern call
				case 1:
				try {
					state = 1;
					if (strand.isBlockedOnExtern()) {
						strand.blockedOnExtern = false;
						if (strand.panic != null) {
							BError panic = strand.panic;
							strand.panic = null;
							throw panic;
						}
						externResult = strand.returnValue;
					} else {
						// Sign receives the BArray and BMap views, not the ArrayValue and MapValue
						// parameters directly.
						externResult = Sign.signSha256withEcdsa(inputArray, keyMap);
					}
					if (strand.isYielded()) {
						yieldLocation = "ballerina.crypto.2.6.3:signSha256withEcdsa(sign_verify.bal:154)";
						yieldStatus = "BLOCKED";
						break;
					}
					
					Object converted = externResult;
					if (!(converted instanceof BError) && !(converted instanceof Number) &&
							!(converted instanceof Boolean) &&
							!((converted instanceof SimpleValue) || (converted instanceof BRefValue))) {
						// Covers null as well, since none of the instanceof tests match a null
						// result.
						converted = new HandleValue(converted);
					}
					
					result = TypeChecker.checkCast(converted, $_union_type_constants.$unionType0);
				} catch (ErrorValue e) {
					throw e;
				} catch (Throwable throwable) {
					throw ErrorUtils.createInteropError(throwable);
				}
				return result;
				case 2:
				case 3:
				return result;
				default:
				break;
			}
			// yielded or unknown state: save the frame so the call can be resumed
			$frame$signSha256withEcdsa frame = new $frame$signSha256withEcdsa();
			frame._1 = input;
			frame._0 = result;
			frame._2 = privateKey;
			frame.$_param_jobject_var0_$ = inputArray;
			frame.$_param_jobject_var1_$ = keyMap;
			frame.$_ret_jobject_var_$ = externResult;
			frame.state = state;
			frame.functionInvocation = functionInvocation;
			frame.yieldLocation = yieldLocation;
			frame.yieldStatus = yieldStatus;
			strand.frames.push(frame);
			++strand.resumeIndex;
		}
		// Returned only after a yield or an unknown state, once the frame is on the stack.
		return result;
	}

	/**
	 * Checks signature over data with publicKey through Sign.verifyRsaMd5Signature. The state
	 * machine matches the sign methods, but three arguments and three cast views travel through
	 * the frame, and the result is checked against $unionType1 instead of $unionType0.
	 */
	public static Object verifyRsaMd5Signature(Strand strand, ArrayValue data, ArrayValue signature,
			MapValue publicKey) {
		BArray dataArray = null;
		BArray signatureArray = null;
		BMap keyMap = null;
		Object externResult = null;
		Object result = null;
		int state = 0;
		boolean running = true;
		String yieldLocation = null;
		String yieldStatus = null;
		// Same invocation numbering as the sign methods: taken on a fresh call, restored from the
		// frame on resume.
		int functionInvocation = 0;
		if (strand.resumeIndex <= 0) {
			functionInvocation = strand.functionInvocation++;
		} else {
			--strand.resumeIndex;
			// The popped frame must come from verifyRsaMd5Signature itself, since its extra slot
			// carries the public key.
			$frame$verifyRsaMd5Signature frame = (($frame$verifyRsaMd5Signature) strand.frames.pop());
			data = frame._1;
			result = frame._0;
			signature = frame._2;
			publicKey = frame._3;
			dataArray = frame.$_param_jobject_var0_$;
			signatureArray = frame.$_param_jobject_var1_$;
			keyMap = frame.$_param_jobject_var2_$;
			externResult = frame.$_ret_jobject_var_$;
			state = frame.state;
			functionInvocation = frame.functionInvocation;
		}
		
		if (strand.cancel) {
			throw ErrorUtils.createCancelledFutureError();
		}
		
		while (running) {
			running = false;
			switch(state) {
				case 0:
				try {
					// If one cast throws, the later casts are skipped and the method exits without
					// saving a frame, so nothing is left on the strand.
					dataArray = ((BArray) data);
					signatureArray = ((BArray) signature);
					keyMap = ((BMap) publicKey);
				} catch (ErrorValue e) {
					throw e;
				} catch (Throwable throwable) {
					throw ErrorUtils.createInteropError(throwable);
				}
				// falls through to the extern call
				case 1:
				try {
					// Set before the call so a yield resumes at the verify step with all three
					// views restored.
					state = 1;
					if (strand.isBlockedOnExtern()) {
						strand.blockedOnExtern = false;
						if (strand.panic != null) {
							BError panic = strand.panic;
							strand.panic = null;
							throw panic;
						}
						externResult = strand.returnValue;
					} else {
						// Arguments go in the order data, signature, key; swapping data and
						// signature would verify the wrong bytes.
						externResult = Sign.verifyRsaMd5Signature(dataArray,
								signatureArray, keyMap);
					}
					// Yielding here leaves externResult provisional; the final value comes through
					// strand.returnValue on re-entry.
					if (strand.isYielded()) {
						yieldLocation = "ballerina.crypto.2.6.3:verifyRsaMd5Signature(sign_verify.bal:177)";
						yieldStatus = "BLOCKED";
						break;
					}
					
					Object converted = externResult;
					// The same wrapping rule as the sign methods applies before the $unionType1
					// cast.
					if (!(converted instanceof BError) && !(converted instanceof Number) &&
							!(converted instanceof Boolean) &&
							!((converted instanceof SimpleValue) || (converted instanceof BRefValue))) {
						converted = new HandleValue(converted);
					}
					
					// Throws when the converted value is outside $unionType1; the catches below
					// pass ErrorValue through and wrap everything else.
					result = TypeChecker.checkCast(converted, $_union_type_constants.$unionType1);
				} catch (ErrorValue e) {
					throw e;
				} catch (Throwable throwable) {
					throw ErrorUtils.createInteropError(throwable);
				}
				return result;
				case 2:
				case 3:
				return result;
				default:
				break;
			}
			// yielded or unknown state: save the frame so the call can be resumed
			$frame$verifyRsaMd5Signature frame = new $frame$verifyRsaMd5Signature();
			// Saves data, result, signature and publicKey in the numbered slots, matching the
			// order in which the resume path reads them back.
			frame._1 = data;
			frame._0 = result;
			frame._2 = signature;
			frame._3 = publicKey;
			frame.$_param_jobject_var0_$ = dataArray;
			frame.$_param_jobject_var1_$ = signatureArray;
			frame.$_param_jobject_var2_$ = keyMap;
			frame.$_ret_jobject_var_$ = externResult;
			frame.state = state;
			frame.functionInvocation = functionInvocation;
			frame.yieldLocation = yieldLocation;
			frame.yieldStatus = yieldStatus;
			strand.frames.push(frame);
			// Pairs with the decrement at entry so the next call restores exactly this frame.
			++strand.resumeIndex;
		}
		return result;
	}

	/**
	 * Verifies through Sign.verifyRsaSha1Signature with the same three-argument resumable flow and
	 * the $unionType1 check.
	 */
	public static Object verifyRsaSha1Signature(Strand strand, ArrayValue data, ArrayValue signature,
			MapValue publicKey) {
		BArray dataArray = null;
		BArray signatureArray = null;
		BMap keyMap = null;
		Object externResult = null;
		Object result = null;
		int state = 0;
		boolean running = true;
		String yieldLocation = null;
		String yieldStatus = null;
		int functionInvocation = 0;
		if (strand.resumeIndex <= 0) {
			functionInvocation = strand.functionInvocation++;
		} else {
			--strand.resumeIndex;
			$frame$verifyRsaSha1Signature frame = (($frame$verifyRsaSha1Signature) strand.frames.pop());
			data = frame._1;
			result = frame._0;
			signature = frame._2;
			publicKey = frame._3;
			dataArray = frame.$_param_jobject_var0_$;
			signatureArray = frame.$_param_jobject_var1_$;
			keyMap = frame.$_param_jobject_var2_$;
			externResult = frame.$_ret_jobject_var_$;
			state = frame.state;
			functionInvocation = frame.functionInvocation;
		}
		
		// Cancellation is checked after any restore and before the casts.
		if (strand.cancel) {
			throw ErrorUtils.createCancelledFutureError();
		}
		
		while (running) {
			running = false;
			switch(state) {
				case 0:
				try {
					dataArray = ((BArray) data);
					signatureArray = ((BArray) signature);
					keyMap = ((BMap) publicKey);
				} catch (ErrorValue e) {
					throw e;
				} catch (Throwable throwable) {
					throw ErrorUtils.createInteropError(throwable);
				}
				// falls through to the extern call
				case 1:
				try {
					state = 1;
					if (strand.isBlockedOnExtern()) {
						strand.blockedOnExtern = false;
						if (strand.panic != null) {
							BError panic = strand.panic;
							strand.panic = null;
							throw panic;
						}
						externResult = strand.returnValue;
					} else {
						// Skipped when the strand is blocked on an extern call; the stored outcome
						// is used instead.
						externResult = Sign.verifyRsaSha1Signature(dataArray,
								signatureArray, keyMap);
					}
					if (strand.isYielded()) {
						yieldLocation = "ballerina.crypto.2.6.3:verifyRsaSha1Signature(sign_verify.bal:201)";
						yieldStatus = "BLOCKED";
						break;
					}
					
					Object converted = externResult;
					if (!(converted instanceof BError) && !(converted instanceof Number) &&
							!(converted instanceof Boolean) &&
							!((converted instanceof SimpleValue) || (converted instanceof BRefValue))) {
						converted = new HandleValue(converted);
					}
					
					// Rejects a converted value that lies outside $unionType1 by throwing.
					result = TypeChecker.checkCast(converted, $_union_type_constants.$unionType1);
				} catch (ErrorValue e) {
					throw e;
				} catch (Throwable throwable) {
					throw ErrorUtils.createInteropError(throwable);
				}
				return result;
				case 2:
				case 3:
				return result;
				default:
				break;
			}
			// yielded or unknown state: save the frame so the call can be resumed
			$frame$verifyRsaSha1Signature frame = new $frame$verifyRsaSha1Signature();
			frame._1 = data;
			frame._0 = result;
			frame._2 = signature;
			frame._3 = publicKey;
			frame.$_param_jobject_var0_$ = dataArray;
			frame.$_param_jobject_var1_$ = signatureArray;
			frame.$_param_jobject_var2_$ = keyMap;
			frame.$_ret_jobject_var_$ = externResult;
			frame.state = state;
			frame.functionInvocation = functionInvocation;
			frame.yieldLocation = yieldLocation;
			frame.yieldStatus = yieldStatus;
			strand.frames.push(frame);
			// Marks one frame as waiting so the next entry takes the resume path.
			++strand.resumeIndex;
		}
		return result;
	}

	/**
	 * Verifies through Sign.verifyRsaSha256Signature, following the same steps as the other verify
	 * methods.
	 */
	public static Object verifyRsaSha256Signature(Strand strand, ArrayValue data, ArrayValue signature,
			MapValue publicKey) {
		BArray dataArray = null;
		BArray signatureArray = null;
		BMap keyMap = null;
		Object externResult = null;
		Object result = null;
		int state = 0;
		boolean running = true;
		String yieldLocation = null;
		String yieldStatus = null;
		int functionInvocation = 0;
		if (strand.resumeIndex <= 0) {
			functionInvocation = strand.functionInvocation++;
		} else {
			--strand.resumeIndex;
			$frame$verifyRsaSha256Signature frame = (($frame$verifyRsaSha256Signature) strand.frames.pop());
			data = frame._1;
			result = frame._0;
			signature = frame._2;
			publicKey = frame._3;
			dataArray = frame.$_param_jobject_var0_$;
			signatureArray = frame.$_param_jobject_var1_$;
			keyMap = frame.$_param_jobject_var2_$;
			externResult = frame.$_ret_jobject_var_$;
			state = frame.state;
			functionInvocation = frame.functionInvocation;
		}
		
		// A cancelled strand throws here, even when a frame was just restored.
		if (strand.cancel) {
			throw ErrorUtils.createCancelledFutureError();
		}
		
		while (running) {
			running = false;
			switch(state) {
				case 0:
				try {
					dataArray = ((BArray) data);
					signatureArray = ((BArray) signature);
					keyMap = ((BMap) publicKey);
				} catch (ErrorValue e) {
					throw e;
				} catch (Throwable throwable) {
					throw ErrorUtils.createInteropError(throwable);
				}
				// falls through to the extern call
				case 1:
				try {
					state = 1;
					if (strand.isBlockedOnExtern()) {
						strand.blockedOnExtern = false;
						if (strand.panic != null) {
							BError panic = strand.panic;
							strand.panic = null;
							throw panic;
						}
						externResult = strand.returnValue;
					} else {
						// Given the three cast views in data, signature, key order.
						externResult = Sign.verifyRsaSha256Signature(dataArray,
								signatureArray, keyMap);
					}
					if (strand.isYielded()) {
						yieldLocation = "ballerina.crypto.2.6.3:verifyRsaSha256Signature(sign_verify.bal:225)";
						yieldStatus = "BLOCKED";
						break;
					}
					
					Object converted = externResult;
					if (!(converted instanceof BError) && !(converted instanceof Number) &&
							!(converted instanceof Boolean) &&
							!((converted instanceof SimpleValue) || (converted instanceof BRefValue))) {
						converted = new HandleValue(converted);
					}
					
					// The cast uses $unionType1, the same constant as every other verify method.
					result = TypeChecker.checkCast(converted, $_union_type_constants.$unionType1);
				} catch (ErrorValue e) {
					throw e;
				} catch (Throwable throwable) {
					throw ErrorUtils.createInteropError(throwable);
				}
				return result;
				case 2:
				case 3:
				return result;
				default:
				break;
			}
			// yielded or unknown state: save the frame so the call can be resumed
			$frame$verifyRsaSha256Signature frame = new $frame$verifyRsaSha256Signature();
			frame._1 = data;
			frame._0 = result;
			frame._2 = signature;
			frame._3 = publicKey;
			frame.$_param_jobject_var0_$ = dataArray;
			frame.$_param_jobject_var1_$ = signatureArray;
			frame.$_param_jobject_var2_$ = keyMap;
			frame.$_ret_jobject_var_$ = externResult;
			// Stores state 1 after a yield so re-entry skips the casts.
			frame.state = state;
			frame.functionInvocation = functionInvocation;
			frame.yieldLocation = yieldLocation;
			frame.yieldStatus = yieldStatus;
			strand.frames.push(frame);
			++strand.resumeIndex;
		}
		return result;
	}

	/**
	 * Verifies through Sign.verifyRsaSha384Signature under the same resumable three-argument flow.
	 */
	public static Object verifyRsaSha384Signature(Strand strand, ArrayValue data, ArrayValue signature,
			MapValue publicKey) {
		BArray dataArray = null;
		BArray signatureArray = null;
		BMap keyMap = null;
		Object externResult = null;
		Object result = null;
		int state = 0;
		boolean running = true;
		String yieldLocation = null;
		String yieldStatus = null;
		int functionInvocation = 0;
		if (strand.resumeIndex <= 0) {
			functionInvocation = strand.functionInvocation++;
		} else {
			--strand.resumeIndex;
			$frame$verifyRsaSha384Signature frame = (($frame$verifyRsaSha384Signature) strand.frames.pop());
			data = frame._1;
			result = frame._0;
			signature = frame._2;
			publicKey = frame._3;
			dataArray = frame.$_param_jobject_var0_$;
			signatureArray = frame.$_param_jobject_var1_$;
			keyMap = frame.$_param_jobject_var2_$;
			externResult = frame.$_ret_jobject_var_$;
			state = frame.state;
			functionInvocation = frame.functionInvocation;
		}
		
		if (strand.cancel) {
			throw ErrorUtils.createCancelledFutureError();
		}
		
		while (running) {
			running = false;
			switch(state) {
				case 0:
				try {
					// All three casts run inside one try, so one failure ends the call before Sign
					// runs.
					dataArray = ((BArray) data);
					signatureArray = ((BArray) signature);
					keyMap = ((BMap) publicKey);
				} catch (ErrorValue e) {
					throw e;
				} catch (Throwable throwable) {
					throw ErrorUtils.createInteropError(throwable);
				}
				// falls through to the extern call
				case 1:
				try {
					state = 1;
					if (strand.isBlockedOnExtern()) {
						strand.blockedOnExtern = false;
						if (strand.panic != null) {
							BError panic = strand.panic;
							strand.panic = null;
							throw panic;
						}
						externResult = strand.returnValue;
					} else {
						externResult = Sign.verifyRsaSha384Signature(dataArray,
								signatureArray, keyMap);
					}
					// On yield, the location string and BLOCKED status are saved with the frame.
					if (strand.isYielded()) {
						yieldLocation = "ballerina.crypto.2.6.3:verifyRsaSha384Signature(sign_verify.bal:249)";
						yieldStatus = "BLOCKED";
						break;
					}
					
					Object converted = externResult;
					if (!(converted instanceof BError) && !(converted instanceof Number) &&
							!(converted instanceof Boolean) &&
							!((converted instanceof SimpleValue) || (converted instanceof BRefValue))) {
						converted = new HandleValue(converted);
					}
					
					// Throws for a value outside $unionType1 instead of returning it.
					result = TypeChecker.checkCast(converted, $_union_type_constants.$unionType1);
				} catch (ErrorValue e) {
					throw e;
				} catch (Throwable throwable) {
					throw ErrorUtils.createInteropError(throwable);
				}
				return result;
				case 2:
				case 3:
				return result;
				default:
				break;
			}
			// yielded or unknown state: save the frame so the call can be resumed
			$frame$verifyRsaSha384Signature frame = new $frame$verifyRsaSha384Signature();
			frame._1 = data;
			frame._0 = result;
			frame._2 = signature;
			frame._3 = publicKey;
			frame.$_param_jobject_var0_$ = dataArray;
			frame.$_param_jobject_var1_$ = signatureArray;
			frame.$_param_jobject_var2_$ = keyMap;
			frame.$_ret_jobject_var_$ = externResult;
			frame.state = state;
			frame.functionInvocation = functionInvocation;
			frame.yieldLocation = yieldLocation;
			frame.yieldStatus = yieldStatus;
			strand.frames.push(frame);
			++strand.resumeIndex;
		}
		return result;
	}

	/**
	 * Verifies through Sign.verifyRsaSha512Signature with the same state machine and the
	 * $unionType1 check.
	 */
	public static Object verifyRsaSha512Signature(Strand strand, ArrayValue data, ArrayValue signature,
			MapValue publicKey) {
		BArray dataArray = null;
		BArray signatureArray = null;
		BMap keyMap = null;
		Object externResult = null;
		Object result = null;
		int state = 0;
		boolean running = true;
		String yieldLocation = null;
		String yieldStatus = null;
		int functionInvocation = 0;
		if (strand.resumeIndex <= 0) {
			functionInvocation = strand.functionInvocation++;
		} else {
			--strand.resumeIndex;
			$frame$verifyRsaSha512Signature frame = (($frame$verifyRsaSha512Signature) strand.frames.pop());
			data = frame._1;
			result = frame._0;
			signature = frame._2;
			publicKey = frame._3;
			dataArray = frame.$_param_jobject_var0_$;
			signatureArray = frame.$_param_jobject_var1_$;
			keyMap = frame.$_param_jobject_var2_$;
			externResult = frame.$_ret_jobject_var_$;
			state = frame.state;
			functionInvocation = frame.functionInvocation;
		}
		
		if (strand.cancel) {
			throw ErrorUtils.createCancelledFutureError();
		}
		
		while (running) {
			running = false;
			switch(state) {
				case 0:
				try {
					dataArray = ((BArray) data);
					signatureArray = ((BArray) signature);
					keyMap = ((BMap) publicKey);
				} catch (ErrorValue e) {
					throw e;
				} catch (Throwable throwable) {
					throw ErrorUtils.createInteropError(throwable);
				}
				// falls through to the extern call
				case 1:
				try {
					state = 1;
					// Re-entry after a blocked call takes the stored panic or return value and
					// never calls Sign twice for one verification.
					if (strand.isBlockedOnExtern()) {
						strand.blockedOnExtern = false;
						if (strand.panic != null) {
							BError panic = strand.panic;
							strand.panic = null;
							throw panic;
						}
						externResult = strand.returnValue;
					} else {
						externResult = Sign.verifyRsaSha512Signature(dataArray,
								signatureArray, keyMap);
					}
					if (strand.isYielded()) {
						yieldLocation = "ballerina.crypto.2.6.3:verifyRsaSha512Signature(sign_verify.bal:273)";
						yieldStatus = "BLOCKED";
						break;
					}
					
					Object converted = externResult;
					// Non-Ballerina objects, and null, are wrapped in a HandleValue before the
					// cast.
					if (!(converted instanceof BError) && !(converted instanceof Number) &&
							!(converted instanceof Boolean) &&
							!((converted instanceof SimpleValue) || (converted instanceof BRefValue))) {
						converted = new HandleValue(converted);
					}
					
					result = TypeChecker.checkCast(converted, $_union_type_constants.$unionType1);
				} catch (ErrorValue e) {
					throw e;
				} catch (Throwable throwable) {
					throw ErrorUtils.createInteropError(throwable);
				}
				return result;
				case 2:
				case 3:
				return result;
				default:
				break;
			}
			// yielded or unknown state: save the frame so the call can be resumed
			$frame$verifyRsaSha512Signature frame = new $frame$verifyRsaSha512Signature();
			frame._1 = data;
			frame._0 = result;
			frame._2 = signature;
			frame._3 = publicKey;
			frame.$_param_jobject_var0_$ = dataArray;
			frame.$_param_jobject_var1_$ = signatureArray;
			frame.$_param_jobject_var2_$ = keyMap;
			frame.$_ret_jobject_var_$ = externResult;
			frame.state = state;
			frame.functionInvocation = functionInvocation;
			frame.yieldLocation = yieldLocation;
			frame.yieldStatus = yieldStatus;
			strand.frames.push(frame);
			// Keeps resumeIndex in step with the pushed frame.
			++strand.resumeIndex;
		}
		return result;
	}

	/**
	 * Verifies through Sign.verifySha384withEcdsaSignature; otherwise it matches the RSA verify
	 * methods step for step.
	 */
	public static Object verifySha384withEcdsaSignature(Strand strand, ArrayValue data, ArrayValue signature,
			MapValue publicKey) {
		BArray dataArray = null;
		BArray signatureArray = null;
		BMap keyMap = null;
		Object externResult = null;
		Object result = null;
		int state = 0;
		boolean running = true;
		String yieldLocation = null;
		String yieldStatus = null;
		int functionInvocation = 0;
		if (strand.resumeIndex <= 0) {
			functionInvocation = strand.functionInvocation++;
		} else {
			--strand.resumeIndex;
			$frame$verifySha384withEcdsaSignature frame = (($frame$verifySha384withEcdsaSignature) strand.frames.pop());
			data = frame._1;
			result = frame._0;
			signature = frame._2;
			publicKey = frame._3;
			dataArray = frame.$_param_jobject_var0_$;
			signatureArray = frame.$_param_jobject_var1_$;
			keyMap = frame.$_param_jobject_var2_$;
			externResult = frame.$_ret_jobject_var_$;
			state = frame.state;
			functionInvocation = frame.functionInvocation;
		}
		
		// Stops before any work once the strand is cancelled.
		if (strand.cancel) {
			throw ErrorUtils.createCancelledFutureError();
		}
		
		while (running) {
			running = false;
			switch(state) {
				case 0:
				try {
					dataArray = ((BArray) data);
					signatureArray = ((BArray) signature);
					keyMap = ((BMap) publicKey);
				} catch (ErrorValue e) {
					throw e;
				} catch (Throwable throwable) {
					throw ErrorUtils.createInteropError(throwable);
				}
				// falls through to the extern call
				case 1:
				try {
					state = 1;
					if (strand.isBlockedOnExtern()) {
						strand.blockedOnExtern = false;
						if (strand.panic != null) {
							BError panic = strand.panic;
							strand.panic = null;
							throw panic;
						}
						externResult = strand.returnValue;
					} else {
						// Only called on the direct path, with the three cast views.
						externResult = Sign.verifySha384withEcdsaSignature(dataArray,
								signatureArray, keyMap);
					}
					if (strand.isYielded()) {
						yieldLocation = "ballerina.crypto.2.6.3:verifySha384withEcdsaSignature(sign_verify.bal:297)";
						yieldStatus = "BLOCKED";
						break;
					}
					
					Object converted = externResult;
					if (!(converted instanceof BError) && !(converted instanceof Number) &&
							!(converted instanceof Boolean) &&
							!((converted instanceof SimpleValue) || (converted instanceof BRefValue))) {
						converted = new HandleValue(converted);
					}
					
					// Checks against $unionType1, like the RSA verify methods.
					result = TypeChecker.checkCast(converted, $_union_type_constants.$unionType1);
				} catch (ErrorValue e) {
					throw e;
				} catch (Throwable throwable) {
					throw ErrorUtils.createInteropError(throwable);
				}
				return result;
				case 2:
				case 3:
				return result;
				default:
				break;
			}
			// yielded or unknown state: save the frame so the call can be resumed
			$frame$verifySha384withEcdsaSignature frame = new $frame$verifySha384withEcdsaSignature();
			frame._1 = data;
			frame._0 = result;
			frame._2 = signature;
			frame._3 = publicKey;
			frame.$_param_jobject_var0_$ = dataArray;
			frame.$_param_jobject_var1_$ = signatureArray;
			frame.$_param_jobject_var2_$ = keyMap;
			frame.$_ret_jobject_var_$ = externResult;
			frame.state = state;
			frame.functionInvocation = functionInvocation;
			frame.yieldLocation = yieldLocation;
			frame.yieldStatus = yieldStatus;
			strand.frames.push(frame);
			// After this push the method returns, and the next entry restores the frame.
			++strand.resumeIndex;
		}
		return result;
	}

	/**
	 * Verifies through Sign.verifySha256withEcdsaSignature using the same resumable flow, frame
	 * layout and $unionType1 check as the other verify methods.
	 */
	public static Object verifySha256withEcdsaSignature(Strand strand, ArrayValue data, ArrayValue signature,
			MapValue publicKey) {
		BArray dataArray = null;
		BArray signatureArray = null;
		BMap keyMap = null;
		Object externResult = null;
		Object result = null;
		int state = 0;
		boolean running = true;
		String yieldLocation = null;
		String yieldStatus = null;
		int functionInvocation = 0;
		if (strand.resumeIndex <= 0) {
			functionInvocation = strand.functionInvocation++;
		} else {
			--strand.resumeIndex;
			$frame$verifySha256withEcdsaSignature frame = (($frame$verifySha256withEcdsaSignature) strand.frames.pop());
			data = frame._1;
			result = frame._0;
			signature = frame._2;
			publicKey = frame._3;
			dataArray = frame.$_param_jobject_var0_$;
			signatureArray = frame.$_param_jobject_var1_$;
			keyMap = frame.$_param_jobject_var2_$;
			externResult = frame.$_ret_jobject_var_$;
			state = frame.state;
			functionInvocation = frame.functionInvocation;
		}
		
		// Cancellation is checked on every entry, fresh or resumed.
		if (strand.cancel) {
			throw ErrorUtils.createCancelledFutureError();
		}
		
		while (running) {
			running = false;
			switch(state) {
				case 0:
				try {
					dataArray = ((BArray) data);
					signatureArray = ((BArray) signature);
					keyMap = ((BMap) publicKey);
				} catch (ErrorValue e) {
					throw e;
				} catch (Throwable throwable) {
					throw ErrorUtils.createInteropError(throwable);
				}
				// falls through to the extern call
				case 1:
				try {
					state = 1;
					if (strand.isBlockedOnExtern()) {
						strand.blockedOnExtern = false;
						if (strand.panic != null) {
							BError panic = strand.panic;
							strand.panic = null;
							throw panic;
						}
						externResult = strand.returnValue;
					} else {
						// Called with data, signature and key views; a yield during this call
						// defers the result to the re-entry that reads strand.returnValue.
						externResult = Sign.verifySha256withEcdsaSignature(dataArray,
								signatureArray, keyMap);
					}
					if (strand.isYielded()) {
						yieldLocation = "ballerina.crypto.2.6.3:verifySha256withEcdsaSignature(sign_verify.bal:321)";
						yieldStatus = "BLOCKED";
						break;
					}
					
					Object converted = externResult;
					if (!(converted instanceof BError) && !(converted instanceof Number) &&
							!(converted instanceof Boolean) &&
							!((converted instanceof SimpleValue) || (converted instanceof BRefValue))) {
						converted = new HandleValue(converted);
					}
					
					// A value outside $unionType1 causes a throw, which the catch blocks below
					// rethrow or wrap.
					result = TypeChecker.checkCast(converted, $_union_type_constants.$unionType1);
				} catch (ErrorValue e) {
					throw e;
				} catch (Throwable throwable) {
					throw ErrorUtils.createInteropError(throwable);
				}
				return result;
				case 2:
				case 3:
				return result;
				default:
				break;
			}
			// yielded or unknown state: save the frame so the call can be resumed
			$frame$verifySha256withEcdsaSignature frame = new $frame$verifySha256withEcdsaSignature();
			frame._1 = data;
			frame._0 = result;
			frame._2 = signature;
			frame._3 = publicKey;
			frame.$_param_jobject_var0_$ = dataArray;
			frame.$_param_jobject_var1_$ = signatureArray;
			frame.$_param_jobject_var2_$ = keyMap;
			frame.$_ret_jobject_var_$ = externResult;
			frame.state = state;
			frame.functionInvocation = functionInvocation;
			frame.yieldLocation = yieldLocation;
			frame.yieldStatus = yieldStatus;
			strand.frames.push(frame);
			// Pairs with the decrement and pop at entry, keeping resumeIndex equal to the frames
			// still waiting.
			++strand.resumeIndex;
		}
		// Reached only after a frame save; the value is provisional until the strand re-enters and
		// completes the call.
		return result;
	}
}
