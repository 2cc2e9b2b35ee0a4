package multiformats;

/**
 * A structure to hold results and state. Instance variables must have default values which conform
 * to calling methods.
 *
 */
public final class CodecState {
    /**
     * Buffer for storing data
     */
    public byte[] buffer;
    /**
     * Position where next character should be written in the buffer
     */
    public int pos;
    /**
     * Position where next character should be read from the buffer
     */
    public int readPos;
    /**
     * Boolean flag indicating the EOF has been reached
     */
    public boolean eof;
    /**
     * Number of characters written to the current line.
     */
    public int currentLinePos;
    /**
     * BaseNCodec never touches this, and each encode or decode there uses a new CodecState, so it
     * starts at 0 on every call.
     */
    public int modulus;
    /**
     * Work area for the bitwise encoding and decoding.
     */
    public long lbitWorkArea;

}
