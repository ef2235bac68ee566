/*
 * Walks a chunk-offset table and a sample-to-chunk table in step, giving each chunk's file offset
 * and its sample count. The constructors read both entry counts and check that the first run
 * starts at chunk 1, then leave index at -1. Each advance() moves to the next chunk and reads its
 * offset. When that chunk starts a new run, advance() also reads the run's samples per chunk and
 * where the following run begins. Kinds 0 and 1 take the same steps through differently named
 * reader methods.
 */
package app.ads.signals;

import checks.Conditions;

public final class SampleIterator {
    public final Object chunkOffsets;
    public final Object sampleToChunk;
    public final boolean longOffsets;
    public final int chunkCount;
    public int index;
    public long offset;
    public int samplesInChunk;
    /**
     * Zero-based chunk where the next run starts. Its default of 0 matches the first_chunk of 1
     * checked in the constructor, and -1 means no runs remain.
     */
    public int nextChangeIndex;
    public int remainingChanges;
    public final int kind;

    public SampleIterator(ByteReader sampleToChunk, ByteReader chunkOffsets, boolean longOffsets) {
        this.kind = 0;
        this.sampleToChunk = sampleToChunk;
        this.chunkOffsets = chunkOffsets;
        this.longOffsets = longOffsets;
        // Offset 12 skips the box header and version/flags of the ISO base media layout and lands
        // on each table's entry count.
        chunkOffsets.setPosition(12);
        this.chunkCount = chunkOffsets.readUnsignedIntToInt();
        sampleToChunk.setPosition(12);
        this.remainingChanges = sampleToChunk.readUnsignedIntToInt();
        // After this check the reader sits on the first run's samples-per-chunk field, which the
        // first advance() reads.
        Conditions.check(sampleToChunk.readInt() == 1, "first_chunk must be 1");
        this.index = -1;
    }

    public SampleIterator(ByteReader sampleToChunk, ByteReader chunkOffsets, boolean longOffsets,
            androidx.lifecycle.c0_2 state) throws MediaFormatException {
        this.kind = 1;
        this.sampleToChunk = sampleToChunk;
        this.chunkOffsets = chunkOffsets;
        this.longOffsets = longOffsets;
        chunkOffsets.position(12);
        this.chunkCount = chunkOffsets.readUnsignedIntAsInt();
        sampleToChunk.position(12);
        this.remainingChanges = sampleToChunk.readUnsignedIntAsInt();
        com.google.android.gms.internal.ads.z8.b(sampleToChunk.readSignedInt() == 1, "first_chunk must be 1");
        this.index = -1;
    }

    public final boolean advance() {
        switch (kind) {
            default:
                // Returns false once index reaches chunkCount. For chunkCount 3, the first three
                // calls return true for chunks 0, 1 and 2, and the fourth returns false.
                int n = this.index + 1;
                this.index = n;
                if (n == this.chunkCount) {
                    return false;
                }
                // Reads 64-bit offsets when longOffsets is set and 32-bit offsets otherwise,
                // taking entries in sequence from the reader's position.
                long l = longOffsets ? ((ByteReader) chunkOffsets).readUnsignedLongToLong() : ((ByteReader) chunkOffsets).readUnsignedInt();
                this.offset = l;
                if (this.index == this.nextChangeIndex) {
                    this.samplesInChunk = ((ByteReader) sampleToChunk).readUnsignedIntToInt();
                    ((ByteReader) sampleToChunk).skipBytes(4);
                    n = this.remainingChanges - 1;
                    this.remainingChanges = n;
                    int n2 = -1;
                    if (n > 0) {
                        // first_chunk is 1-based, so 1 is subtracted. With runs (1,10) and (3,4),
                        // chunk 0 reads 10 and sets the boundary to 2. Chunk 2 then reads 4, no
                        // runs remain, and the boundary becomes -1, which no index matches.
                        n2 = ((ByteReader) sampleToChunk).readUnsignedIntToInt() - 1;
                    }
                    this.nextChangeIndex = n2;
                }
                return true;
            // Same walk as above, using the second reader type's method names for the 32-bit and
            // 64-bit reads and the skip.
            case 1:
                n = this.index + 1;
                this.index = n;
                if (n == this.chunkCount) {
                    return false;
                }
                l = longOffsets ? ((ByteReader) chunkOffsets).readUnsignedLong() : ((ByteReader) chunkOffsets).readUnsignedIntAsLong();
                this.offset = l;
                if (this.index == this.nextChangeIndex) {
                    this.samplesInChunk = ((ByteReader) sampleToChunk).readUnsignedIntAsInt();
                    ((ByteReader) sampleToChunk).skip(4);
                    n = this.remainingChanges - 1;
                    this.remainingChanges = n;
                    int n2 = -1;
                    if (n > 0) {
                        n2 = ((ByteReader) sampleToChunk).readUnsignedIntAsInt() - 1;
                    }
                    this.nextChangeIndex = n2;
                }
                return true;
        }
    }
}
