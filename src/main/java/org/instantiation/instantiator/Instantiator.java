package org.instantiation.instantiator;

/**
 * Makes instances of one type without running its constructors.
 */
public interface Instantiator<T> {

    T newInstance();
}
