/*
 * Read-only Map base in which subclasses supply get and size plus factories for the entry, key and
 * value views. Each view is built on first request and kept in a transient cache field, so
 * containsValue, hashCode and toString reuse the same view the public accessors return. Every
 * mutator throws UnsupportedOperationException. New maps come from copyOf or from a Builder, which
 * interleaves keys and values in one flat array and hands them to h30.g.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;

public abstract class ImmutableMapBase<K, V> implements Map<K, V>, Serializable
{
	public transient fE<Entry<K, V>> entrySetCache;
	public transient fE<K> keySetCache;
	public transient TD<V> valuesCache;

	@Override
	@Deprecated
	public final void clear()
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Relies on get returning null only for absent keys, so a key that get maps to null counts as
	 * missing here and in getOrDefault.
	 */
	@Override
	public final boolean containsKey(Object obj)
	{
		return get(obj) != null;
	}

	@Override
	public final boolean containsValue(Object obj)
	{
		TD<V> values = valuesCache;
		if(values == null)
		{
			values = createValues();
			valuesCache = values;
		}
		return values.contains(obj);
	}

	@Override
	public abstract V get(Object obj);

	@Override
	public final V getOrDefault(Object obj, V defaultValue)
	{
		V result = get(obj);
		return result != null ? result : defaultValue;
	}

	@Override
	public final boolean isEmpty()
	{
		return size() == 0;
	}

	@Override
	@Deprecated
	public final V put(K k, V v)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	@Deprecated
	public final void putAll(Map<? extends K, ? extends V> map)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	@Deprecated
	public final V remove(Object obj)
	{
		throw new UnsupportedOperationException();
	}

	public abstract h30.a createEntrySet();

	public abstract h30.b createKeySet();

	public abstract h30.c createValues();

	@Override
	public final Set entrySet()
	{
		fE<Entry<K, V>> set = entrySetCache;
		if(set == null)
		{
			set = createEntrySet();
			entrySetCache = set;
		}
		return set;
	}

	@Override
	public final boolean equals(Object obj)
	{
		return vM.b(obj, this);
	}

	@Override
	public final fE<K> keySet()
	{
		fE<K> set = keySetCache;
		if(set == null)
		{
			set = createKeySet();
			keySetCache = set;
		}
		return set;
	}

	/**
	 * Passes the entry set to V80.c, building and caching it first if no earlier call did.
	 */
	@Override
	public final int hashCode()
	{
		fE<Entry<K, V>> set = entrySetCache;
		if(set == null)
		{
			set = createEntrySet();
			entrySetCache = set;
		}
		return V80.c(set);
	}

	@Override
	public final String toString()
	{
		int collectionSize = size();
		Preconditions2.z(collectionSize, "size");
		// Reserves 8 characters per entry, computed in long and capped at 2^30 so that large maps
		// cannot overflow int. For example, 300,000,000 entries give 2,400,000,000, which is
		// capped to 1,073,741,824.
		StringBuilder sb = new StringBuilder((int)Math.min(collectionSize * 8L, 1073741824L));
		sb.append('{');
		// The first flag suppresses the separator before the first entry, giving {a=1, b=2}, and
		// an empty map prints {}.
		boolean first =  true;
		for(Entry<K, V> entry: (Set<Entry<K, V>>)entrySet())
		{
			if(!first)
			{
				sb.append(", ");
			}
			first = false;
			sb.append(entry.getKey());
			sb.append('=');
			sb.append(entry.getValue());
		}
		sb.append('}');
		return sb.toString();
	}

	@Override
	public final Collection values()
	{
		TD<V> values = valuesCache;
		if(values == null)
		{
			values = createValues();
			valuesCache = values;
		}
		return values;
	}

	public static <K, V> ImmutableMapBase<K, V> copyOf(Map<? extends K, ? extends V> map)
	{
		// An existing instance is returned unchanged unless it is also a SortedMap, which is
		// rebuilt through the builder.
		if((map instanceof ImmutableMapBase) && !(map instanceof SortedMap))
		{
			ImmutableMapBase<K, V> kvMap = (ImmutableMapBase<K, V>)map;
			kvMap.getClass();
			return kvMap;
		}
		Set entries = map.entrySet();
		int initialCapacity = 4;
		if(entries instanceof Collection)
		{
			initialCapacity = entries.size();
		}
		// Sizes the builder to the entry count, and build(true) then throws if a duplicate key was
		// recorded.
		Builder<K, V> builder = new Builder<K, V>(initialCapacity);
		builder.putAll2(entries);
		return (ImmutableMapBase<K, V>)builder.build(true);
	}

	public static <K, V> Builder<K, V> builder()
	{
		return new Builder<K, V>(4);
	}

	public static final class Builder<K, V>
	{
		public Object[] entries;
		public DuplicateKeyCheck conflict;
		public int size;

		public Builder(int size)
		{
			// The argument counts pairs, so 4 pairs reserve 8 slots. The key of pair n sits at
			// index 2n and its value at 2n+1, and the size field counts pairs, not slots.
			entries = new Object[size * 2];
			this.size = 0;
		}

		public final h30 build(boolean throwIfDuplicateKeys)
		{
			if(throwIfDuplicateKeys)
			{
				DuplicateKeyCheck duplicateKeyCheck = conflict;
				if(duplicateKeyCheck != null)
				{
					throw duplicateKeyCheck.toException();
				}
			}
			// conflict is checked again after h30.g, which is handed this builder, so a conflict
			// set during that call is also thrown when requested.
			h30 immutableMap = h30.g(size, entries, this);
			if(throwIfDuplicateKeys)
			{
				DuplicateKeyCheck duplicateKeyCheck = conflict;
				if(duplicateKeyCheck != null)
				{
					throw duplicateKeyCheck.toException();
				}
			}
			return immutableMap;
		}

		public final h30 buildOrThrow()
		{
			return build(true);
		}

		public final void put2(Object obj, Object obj2)
		{
			// Slots needed after adding one pair: with 2 pairs stored in an array of 4, 6 are
			// needed, so the array grows to the length TD.b.b returns for (4, 6). The new pair
			// then lands in slots 4 and 5 before size rises.
			int size = (this.size + 1) * 2;
			Object[] objArr = this.entries;
			if(size > objArr.length)
			{
				this.entries = Arrays.copyOf(objArr, TD.b.b(objArr.length, size));
			}
			Preconditions2.w(obj, obj2);
			Object[] objArr2 = this.entries;
			int i2 = this.size;
			int i3 = i2 * 2;
			objArr2[i3] = obj;
			objArr2[i3 + 1] = obj2;
			this.size = i2 + 1;
		}

		public final void putAll2(Set set)
		{
			if(set instanceof Collection)
			{
				// Grows once for the whole set before looping, instead of leaving growth to each
				// put2 call.
				int size = (set.size() + this.size) * 2;
				Object[] objArr = this.entries;
				if(size > objArr.length)
				{
					this.entries = Arrays.copyOf(objArr, TD.b.b(objArr.length, size));
				}
			}
			for(Object obj: set)
			{
				Entry entry;
				entry = (Entry)obj;
				put2(entry.getKey(), entry.getValue());
			}
		}

		public static final class DuplicateKeyCheck
		{
			public final Object key;
			public final Object value;
			public final Object otherValue;

			public DuplicateKeyCheck(Object obj, Object obj2, Object obj3)
			{
				key = obj;
				value = obj2;
				otherValue = obj3;
			}

			public final IllegalArgumentException toException()
			{
				Object obj;
				// Names the key with each of its two values, for example "Multiple entries with
				// same key: a=1 and a=2".
				return new IllegalArgumentException("Multiple entries with same key: " + (obj = key) + "=" + value + " and " + obj + "=" + otherValue);
			}
		}
	}
}
