/*
 * Turns a class and a superclass constructor into a new Constructor by calling
 * ReflectionFactory.newConstructorForSerialization. newSerializationConstructor runs three steps
 * in order: it loads the factory class, gets its instance through getReflectionFactory, then finds
 * the method and invokes it on that instance. Nothing is cached, so each call repeats all three
 * lookups.
 */
package org.sellatec.reflect;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.objenesis.ObjenesisException;

/**
 * Reaches the factory only by name and reflection, so nothing here links to the internal class at
 * compile time. Every lookup or call failure is rethrown as ObjenesisException.
 */
class ReflectionFactoryHelper {
	
	private static Class<?> loadReflectionFactoryClass() {
		try {
			return Class.forName("sun.reflect.ReflectionFactory");
		} catch (ClassNotFoundException e) { throw new ObjenesisException(e); }
	}
	
	private static Object fetchReflectionFactory(Class<?> factoryClass) {
		try {
			Method getFactory = factoryClass.getDeclaredMethod("getReflectionFactory");
			// getReflectionFactory is static, so it is invoked with a null receiver.
			return getFactory.invoke(null);
		} catch (NoSuchMethodException e) { throw new ObjenesisException(e); } 
		catch (IllegalAccessException e) { throw new ObjenesisException(e); } 
		catch (IllegalArgumentException e) { throw new ObjenesisException(e); } 
		catch (InvocationTargetException e) { throw new ObjenesisException(e); }
	}

	@SuppressWarnings("unchecked")
	public static <T> Constructor<T> newSerializationConstructor(Class<T> classToInstantiate, Constructor<?> superConstructor) {
		Class<?> factoryClass = loadReflectionFactoryClass();
		Object factory = fetchReflectionFactory(factoryClass);
		Method newConstructor = findNewConstructorMethod(factoryClass);
		Constructor<T> constructor;
		try {
			// The unchecked cast holds because the factory returns a raw Constructor built for
			// classToInstantiate.
			constructor = (Constructor<T>)newConstructor.invoke(factory, classToInstantiate, superConstructor);
		} catch (IllegalArgumentException e) { throw new ObjenesisException(e); } 
		catch (IllegalAccessException e) { throw new ObjenesisException(e); } 
		catch (InvocationTargetException e) { throw new ObjenesisException(e); }
		return constructor;
	}


	private static Method findNewConstructorMethod(Class<?> factoryClass) {
		try {
			// The lookup names both parameter types, so it matches only the overload that takes a
			// Class and a Constructor.
			return factoryClass.getDeclaredMethod("newConstructorForSerialization", Class.class, Constructor.class);
		} catch (NoSuchMethodException e) { throw new ObjenesisException(e); }
	}

}
