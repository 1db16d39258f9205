package ballerina.crypto._2.frames;

/**
 * The locals that init.init saves when its strand yields; the next entry
 * restores them.
 */
public class $frame$init {

    public Object _0;
    public int state;
    public int functionInvocation;
    public String yieldLocation;
    public String yieldStatus;
}
