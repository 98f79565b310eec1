/*
 * Keeps objects in slots chained into a lock-free stack. top packs a version stamp in its upper 32
 * bits and a slot index in its lower 32 bits, next[i] links each slot to the one below it, and
 * index 0 marks the stack as empty.
 */
package pool;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;

public abstract class SlotPool implements AutoCloseable {
	public static final AtomicLongFieldUpdater<SlotPool> TOP_UPDATER =
			AtomicLongFieldUpdater.newUpdater(SlotPool.class, "top");

	private volatile long top = 0L;

	public final AtomicReferenceArray slots;

	public final int[] next;

	@SuppressWarnings("ConstantConditions")
	public SlotPool() {
		// highestOneBit(511) is 256, and doubling it gives 512. One extra entry keeps index 0 free
		// as the empty marker, so size is 513.
		int capacity = Integer.highestOneBit(512 - 1) * 2;
		Integer.numberOfLeadingZeros(capacity);

		int size = capacity + 1;
		this.slots = new AtomicReferenceArray(size);
		this.next = new int[size];
	}

	// Pops slots off the versioned stack and clears them until an empty slot or an empty stack is reached.
	@Override
	public final void close() {
		while (true) {
			long _top = this.top;
			int idx = 0;

			if (_top != 0L) {
				long stampedIdx = (_top >> 32 & 4294967295L) + 1L;
				idx = (int) (_top & 4294967295L);

				if (idx != 0) {
					// The stamp rises on every pop, so a compare-and-set against a stale head
					// fails even when the same index is back on top; a lost race rereads top.
					long newTop = stampedIdx << 32 | (long) this.next[idx];
					if (!TOP_UPDATER.compareAndSet(this, _top, newTop)) {
						continue;
					}
				}
			}

			Object res = null;

			if (idx != 0) {
				res = this.slots.getAndSet(idx, null);
			}

			if (res == null) {
				return;
			}
		}
	}
}
