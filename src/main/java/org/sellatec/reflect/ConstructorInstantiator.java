package org.sellatec.reflect;

import java.lang.reflect.Constructor;

import org.instantiation.InstantiatorException;
import org.instantiation.instantiator.Instantiator;

public class ConstructorInstantiator<T> implements Instantiator<T> {
	
	private final Constructor<T> constructor;

	public ConstructorInstantiator(Class<T> sourceClass) {
		// Passing Object's no-arg constructor means no constructor declared by sourceClass or its
		// other superclasses runs on newInstance.
		constructor = ReflectionFactoryHelper.newSerializationConstructor(sourceClass, objectConstructor());
		constructor.setAccessible(true);
	}
	
	private static Constructor<Object> objectConstructor() {
		try {
			return Object.class.getConstructor();
		} catch (NoSuchMethodException e) { throw new InstantiatorException(e); }
	}

	@Override
	public T newInstance() {
		try { 
			// A null argument array counts as zero arguments.
			return constructor.newInstance((Object[])null); 
		} catch (Exception e) { throw new InstantiatorException(e); }
	}
	
}
