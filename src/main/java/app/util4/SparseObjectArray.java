/*
 * Maps int keys to objects in two parallel arrays kept sorted by key, with size counting the used
 * slots at the front. Lookups binary search the first size keys. put appends a key larger than the
 * last one. Any other key goes to insert, which overwrites an existing key, reuses a DELETED slot
 * at the insertion point, or shifts the tail right. Full arrays grow to roundUpIntArraySize(size +
 * 1).
 */
package app.util4;

import app.ads.util.AdsUtils;

public class SparseObjectArray<E> implements Cloneable {
	public static final Object DELETED = new Object();
	public int size;
	public int[] keys;
	public Object[] values;

	public SparseObjectArray() {
		int initialCapacity = AdsUtils.roundUpIntArraySize(10);
		keys = new int[initialCapacity];
		values = new Object[initialCapacity];
	}

	public void put(int key, E value) {
		int lastIndex = size - 1;
		// A key at or below the last one may already exist or belong earlier, so only strictly
		// ascending keys take the append path.
		if (size != 0 && key <= keys[lastIndex]) {
			insert(key, value);
			return;
		}

		if (size >= keys.length) {
			int newCapacity = AdsUtils.roundUpIntArraySize(size + 1);

			int[] newKeys = new int[newCapacity];
			Object[] newValues = new Object[newCapacity];

			System.arraycopy(keys, 0, newKeys, 0, keys.length);
			System.arraycopy(values, 0, newValues, 0, values.length);

			keys = newKeys;
			values = newValues;
		}

		keys[size] = key;
		values[size] = value;
		size = size + 1;
	}

	@Override
	@SuppressWarnings("unchecked")
	public SparseObjectArray<E> clone() {
		SparseObjectArray<E> clone = null;
		try {
			clone = (SparseObjectArray<E>) super.clone();
			clone.keys = keys.clone();
			clone.values = values.clone();
		} catch (CloneNotSupportedException cnse) {
			throw new AssertionError(cnse);
		}
		return clone;
	}

	public E get(int key) {
		return get(key, null);
	}

	@SuppressWarnings("unchecked")
	public E get(int key, E valueIfKeyNotFound) {
		int i = AdsUtils.binarySearch(keys, size, key);
		// DELETED slots count as missing, so they return the default just as absent keys do.
		if (i < 0 || values[i] == DELETED) {
			return valueIfKeyNotFound;
		} else {
			return (E) values[i];
		}
	}

	public int keyAt(int index) {
		return keys[index];
	}

	public void insert(int key, E value) {
		int i = AdsUtils.binarySearch(keys, size, key);

		if (i >= 0) {
			values[i] = value;
		} else {
			// A negative search result is the complement of the insertion point. Example: keys 3
			// and 7 with key 5 give i = 1, so 7 shifts right and the keys become 3, 5, 7.
			i = ~i;

			// A DELETED slot at the insertion point is filled in place: the key still fits the
			// sort order there, so nothing shifts and size stays the same.
			if (i < size && values[i] == DELETED) {
				keys[i] = key;
				values[i] = value;
				return;
			}


			if (size >= keys.length) {
				int newCapacity = AdsUtils.roundUpIntArraySize(size + 1);

				int[] newKeys = new int[newCapacity];
				Object[] newValues = new Object[newCapacity];

				System.arraycopy(keys, 0, newKeys, 0, keys.length);
				System.arraycopy(values, 0, newValues, 0, values.length);

				keys = newKeys;
				values = newValues;
			}

			if (size - i != 0) {
				System.arraycopy(keys, i, keys, i + 1, size - i);
				System.arraycopy(values, i, values, i + 1, size - i);
			}

			keys[i] = key;
			values[i] = value;
			size = size + 1;
		}
	}

	public int size() {
		return size;
	}

	@SuppressWarnings("unchecked")
	public E valueAt(int index) {
		return (E) values[index];
	}

	@Override
	public String toString() {
		if (size() <= 0) {
			return "{}";
		}
		StringBuilder buffer = new StringBuilder(size * 28);
		buffer.append('{');
		for (int i = 0; i < size; i++) {
			if (i > 0) {
				buffer.append(", ");
			}
			int key = keyAt(i);
			buffer.append(key);
			buffer.append('=');
			Object value = valueAt(i);
			// A map stored inside itself prints as (this Map) instead of recursing forever.
			if (value != this) {
				buffer.append(value);
			} else {
				buffer.append("(this Map)");
			}
		}
		buffer.append('}');
		return buffer.toString();
	}
}
