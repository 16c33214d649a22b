package org.instantiation;

/**
 * Thrown when an instantiator cannot be set up or cannot make an instance; wraps the cause.
 */
public class InstantiatorException extends RuntimeException {

    public InstantiatorException(Throwable cause) {
        super(cause);
    }
}
