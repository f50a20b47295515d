// Stand-in for androidx.media3.extractor.ExtractorInput under its renamed name: peek = peekFully.
package extractor;

import androidx.media3.extractor.ExtractorInput;
import java.io.IOException;

public final class StreamReader {
    public final ExtractorInput real;

    public StreamReader(ExtractorInput real) { this.real = real; }

    public boolean peek(byte[] target, int offset, int length, boolean allowEndOfInput) {
        try {
            return real.peekFully(target, offset, length, allowEndOfInput);
        } catch (IOException e) {
            // The compiled caller declares no IOException; it still reaches its caller unchanged.
            throw StreamReader.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E rethrow(Throwable e) throws E {
        throw (E) e;
    }
}
