package ballerina.crypto._2.frames;

import io.ballerina.runtime.api.values.BString;

/**
 * The locals that private_public_key.buildRsaPublicKey saves when its strand yields; the next entry
 * restores them.
 */
public class $frame$buildRsaPublicKey {

    public Object _0;
    public BString _1;
    public BString _2;
    public BString $_param_jobject_var0_$;
    public BString $_param_jobject_var1_$;
    public Object $_ret_jobject_var_$;
    public int state;
    public int functionInvocation;
    public String yieldLocation;
    public String yieldStatus;
}
