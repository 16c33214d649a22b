/*
 * Creates objects of one class with Unsafe.allocateInstance, which allocates them without running
 * any constructor. The Unsafe instance is read once from its private static theUnsafe field and
 * cached in a static shared by all instances.
 */
package org.sellatec.reflect;

import java.lang.reflect.Field;

import org.objenesis.ObjenesisException;
import org.objenesis.instantiator.ObjectInstantiator;

import sun.misc.Unsafe;

public class UnsafeInstantiator<T> implements ObjectInstantiator<T> {

	private final Class<T> type;
	private static Unsafe unsafe;

	public UnsafeInstantiator(Class<T> sourceClass) {
		if (unsafe == null) {
			Field theUnsafe;
			try {
				theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
			} catch (NoSuchFieldException e) { throw new ObjenesisException(e); }
			theUnsafe.setAccessible(true);
			try {
				unsafe = (Unsafe) theUnsafe.get(null);
			} catch (IllegalAccessException e) { throw new ObjenesisException(e); }
		}
		this.type = sourceClass;
	}

	@Override
	public T newInstance() {
		try {
			// An InstantiationException from the allocation is rethrown wrapped in
			// ObjenesisException.
			return type.cast(unsafe.allocateInstance(type));
		} catch (InstantiationException e) { throw new ObjenesisException(e); }
	}

}
