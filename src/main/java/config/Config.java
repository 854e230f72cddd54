package config;

/**
 * A plug-in's configuration.
 */
public interface Config {
}
