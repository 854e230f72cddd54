package core;

/**
 * A provider's logger.
 */
public interface Logger {
}
