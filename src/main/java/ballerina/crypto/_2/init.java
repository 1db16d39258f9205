package ballerina.crypto._2;

import ballerina.crypto._2.frames.$frame$init;
import ballerina.crypto._2.frames.$frame$setModule;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.internal.BalEnvironment;
import io.ballerina.runtime.internal.ErrorUtils;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.stdlib.crypto.nativeimpl.ModuleUtils;

public class init {

    /**
     * This is the module initialiser, and its only work is setModule, run on the same strand. It
     * returns null once setModule completes.
     */
    public static Object init(Strand $strand) {
        Object $result = null;
        int $state = 0;
        String $yieldLocation = null;
        String $yieldStatus = null;
        int $funcInvocation = 0;
        if ($strand.resumeIndex<=0) {
            $funcInvocation = $strand.functionInvocation++;
        } else {
            $strand.resumeIndex--;
            // On resume init pops its own frame first, and setModule then pops the frame it pushed
            // earlier, so pop order matches call order.
            $frame$init $frame = ($frame$init)$strand.frames.pop();
            $result = $frame._0;
            $state = $frame.state;
            $funcInvocation = $frame.functionInvocation;
        }
        if ($strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        switch ($state) {
            case 0:
            case 1:
                $state = 1;
                // If setModule yielded, its frame is already pushed. In that case init saves its
                // own frame on top and returns as well, keeping both frames for the resume.
                setModule($strand);
                if (!$strand.isYielded()) {
                    $result = null;
                    return $result;
                }
                $yieldLocation = "ballerina.crypto.2.6.3:init(init.bal:20)";
                $yieldStatus = "BLOCKED";
                break;
            case 2:
            case 3:
                return $result;
            default:
                break;
        }
        // Save the frame so the call can resume from this state
        $frame$init $frame = new $frame$init();
        $frame._0 = $result;
        $frame.state = $state;
        $frame.functionInvocation = $funcInvocation;
        $frame.yieldLocation = $yieldLocation;
        $frame.yieldStatus = $yieldStatus;
        $strand.frames.push($frame);
        $strand.resumeIndex++;
        return $result;
    }

    /**
     * Hands the module to ModuleUtils through a BalEnvironment built on this strand.
     */
    public static Object setModule(Strand $strand) {
        Object $result = null;
        int $state = 0;
        String $yieldLocation = null;
        String $yieldStatus = null;
        int $funcInvocation = 0;
        if ($strand.resumeIndex<=0) {
            $funcInvocation = $strand.functionInvocation++;
        } else {
            $strand.resumeIndex--;
            $frame$setModule $frame = ($frame$setModule)$strand.frames.pop();
            $result = $frame._0;
            $state = $frame.state;
            $funcInvocation = $frame.functionInvocation;
        }
        if ($strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        switch ($state) {
            case 0:
            case 1:
                $state = 1;
                // On resume after a blocked external call only a pending panic matters. No return
                // value is read, and ModuleUtils.setModule is not called a second time.
                if ($strand.isBlockedOnExtern()) {
                    $strand.blockedOnExtern = false;
                    if ($strand.panic != null) {
                        BError t = $strand.panic;
                        $strand.panic = null;
                        throw t;
                    }
                } else {
                    ModuleUtils.setModule(new BalEnvironment($strand, $_init.$moduleName,"setModule",new Parameter[0]));
                }
                if (!$strand.isYielded()) {
                    return $result;
                }
                $yieldLocation = "ballerina.crypto.2.6.3:setModule(init.bal:23)";
                $yieldStatus = "BLOCKED";
                break;
            case 2:
            case 3:
                return $result;
            default:
                break;
        }
        // Save the frame so the call can resume from this state
        $frame$setModule $frame = new $frame$setModule();
        $frame._0 = $result;
        $frame.state = $state;
        $frame.functionInvocation = $funcInvocation;
        $frame.yieldLocation = $yieldLocation;
        $frame.yieldStatus = $yieldStatus;
        $strand.frames.push($frame);
        $strand.resumeIndex++;
        return $result;
    }

}
