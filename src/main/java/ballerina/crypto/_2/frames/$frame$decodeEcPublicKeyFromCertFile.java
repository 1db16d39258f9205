package ballerina.crypto._2.frames;

import io.ballerina.runtime.api.values.BString;

/**
 * The locals that private_public_key.decodeEcPublicKeyFromCertFile saves when its strand yields; the next entry
 * restores them.
 */
public class $frame$decodeEcPublicKeyFromCertFile {

    public Object _0;
    public BString _1;
    public BString $_param_jobject_var0_$;
    public Object $_ret_jobject_var_$;
    public int state;
    public int functionInvocation;
    public String yieldLocation;
    public String yieldStatus;
}
