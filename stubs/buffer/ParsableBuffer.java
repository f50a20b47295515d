// Stand-in for androidx.media3.common.util.ParsableByteArray under its renamed name: data = getData().
package buffer;

import androidx.media3.common.util.ParsableByteArray;

public final class ParsableBuffer {
    public final ParsableByteArray real;
    public final byte[] data;

    public ParsableBuffer(int limit) {
        this.real = new ParsableByteArray(limit);
        // This array is fixed here; getData() follows the new array a later reset(byte[])
        // installs.
        this.data = real.getData();
    }
}
