package handler;

/**
 * A type that SelveDexFacade's callback interfaces name.
 */
public class AutoFetchResult {
}
