package com.bramerel.quotation;

/**
 * Turns the data of one kind of quotation message into an object for the subscribers.
 */
public interface IActionDispatch<T> {

    /** Whether the last message of this kind is kept in the quotation cache file. */
    boolean canCache();

    /** Whether this converter takes messages of the given action (message type). */
    boolean handleAction(String action);

    T convert(String data) throws Exception;

    /** Whether the converted data goes to the subscriber registered with this filter. */
    boolean dispatch(QuotationFilter accept, Object data);
}
