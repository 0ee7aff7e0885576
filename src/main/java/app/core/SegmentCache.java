/*
 * A pool of free okio Segments, split into buckets chosen by thread id, where each bucket's
 * AtomicReference holds a singly linked list. recycle pushes a segment and take pops one. Each
 * claims a bucket by swapping in emptySegment and releases it by writing back a list head. A
 * caller that finds the marker treats the bucket as busy: recycle drops its segment, and take
 * allocates a new one.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;
import okio.Segment;

public abstract class SegmentCache {
    // Placeholder stored in a bucket while a thread is working on it.
    public static final Segment emptySegment;
    public static final int hashBuckets;
    public static final AtomicReference[] pool;

    static {
        Segment shared = new Segment(new byte[0], 0, 0, false, false);
        emptySegment = shared;
        // The bucket count is the highest power of two not above 2 × cores − 1. For example, 4
        // cores give 7 and then 4 buckets, and 1 core gives 1 bucket. Because the count is a power
        // of two, masking the thread id with count − 1 picks a bucket.
        int highestOneBit = Integer.highestOneBit((Runtime.getRuntime().availableProcessors() * 2) - 1);
        hashBuckets = highestOneBit;
        AtomicReference[] references = new AtomicReference[highestOneBit];
        for (int i = 0; i < highestOneBit; i++) {
            references[i] = new AtomicReference();
        }
        pool = references;
    }

    public static final void recycle(Segment segment) {
        Intrinsics.checkNotNullParameter(segment, "segment");
        // Only detached segments are accepted. Shared segments are never pooled.
        if (segment.next != null || segment.prev != null) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (segment.shared) {
            return;
        }
        int bucket = (int) (Thread.currentThread().getId() & (hashBuckets - 1L));
        AtomicReference reference = pool[bucket];
        Segment marker = emptySegment;
        Segment first = (Segment) reference.getAndSet(marker);
        if (first == marker) {
            return;
        }
        int pooledBytes;
        if (first != null) {
            // The head's limit holds the running byte total of the whole list, not a data length.
            // Each pushed segment adds 8192, so with the 65536 cap a bucket holds at most 8
            // segments.
            pooledBytes = first.limit;
        } else {
            pooledBytes = 0;
        }
        if (pooledBytes >= 65536) {
            // Writing the old head back releases the bucket without adding the segment.
            reference.set(first);
            return;
        }
        segment.next = first;
        segment.pos = 0;
        pooledBytes += 8192;
        segment.limit = pooledBytes;
        reference.set(segment);
    }

    public static final Segment take() {
        int bucket = (int) (Thread.currentThread().getId() & (hashBuckets - 1L));
        AtomicReference reference = pool[bucket];
        Segment marker = emptySegment;
        Segment first = (Segment) reference.getAndSet(marker);
        if (first == marker) {
            // Another thread holds the bucket, so a fresh segment is made and the bucket is left
            // untouched.
            return new Segment();
        }
        if (first == null) {
            // Writing null back releases the empty bucket.
            reference.set(null);
            return new Segment();
        }
        reference.set(first.next);
        first.next = null;
        // Clearing limit removes the pooled running total, so the segment comes out empty. pos was
        // already set to 0 when the segment was recycled.
        first.limit = 0;
        return first;
    }
}
