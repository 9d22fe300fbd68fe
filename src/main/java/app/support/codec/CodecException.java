/*
 * Error type for the codec helpers that carries either a message or a wrapped cause.
 */
package app.support.codec;

public class CodecException extends ChainedException{
    public CodecException() {
        super();
    }
	
    public CodecException(String message) {
        super(message);
    }
    
	public CodecException(Throwable e) {
		super(e);
    }
}
