/*
 * Exception that keeps its own cause field and, after printing its own stack trace, prints the
 * cause's trace behind a shared static prefix text. getCause returns that field, so CodecException
 * and any other subclass report the wrapped error through it.
 */
package app.support.codec;

public class ChainedException extends Exception{
    /**
     * Set only by the constructors that take a Throwable; the cause is never passed to super, so
     * Throwable's own cause stays unset.
     */
    Throwable cause = null;
	private static String causePrefix;

	public ChainedException() {
        super();
    }
	
    public ChainedException(String message) {
        super(message);
    }
    
	public ChainedException(String message, Throwable e) {
		this(message);
		this.cause = e;
    }

    public ChainedException(Throwable e) {
        this();
        this.cause = e;
    }
    
    public Throwable getCause(){
        return(cause);
    }
    
    public void printStackTrace() {
        super.printStackTrace(System.err);
        if(this.cause != null) {
            System.err.print(causePrefix);
            this.cause.printStackTrace(System.err);
        }
    }

    public void printStackTrace(java.io.PrintStream ps) {
        // Its own trace comes first, then the prefix, then the cause's trace, all to the same
        // stream.
        super.printStackTrace(ps);
        if(this.cause != null) {
            ps.print(causePrefix);
            this.cause.printStackTrace(ps);
        }
    }

    public void printStackTrace(java.io.PrintWriter pw) {
        super.printStackTrace(pw);
        if(this.cause != null) {
            pw.print(causePrefix);
            this.cause.printStackTrace(pw);
        }
    }


	// XOR-decodes the prefix text with a repeating 5-value key
	static {
		String s = ""; char[]c=s.toCharArray();for(int i=0, l=c.length;i<l;i++) {c[i] ^= (i%5==0?05:i%5==1?0x0b:i%5==2?0x2a:i%5==3?0x5d:0x60);}causePrefix = (new String(c)).intern();}
}
