/*
 * Wraps an slf4j Logger obtained by name and forwards to it. info and warn pass their arguments
 * for {} substitution, while error passes a throwable for slf4j to log with its stack trace.
 */
package net.valreren.tonicore;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** A named logger over slf4j; messages take {@code {}} arguments. */
public final class Log {
    private final Logger logger;

    private Log(Logger logger) {
        this.logger = logger;
    }

    public static Log of(String name) {
        return new Log(LoggerFactory.getLogger(name));
    }

    public void info(String message, Object... args) {
        logger.info(message, args);
    }

    public void warn(String message, Object... args) {
        logger.warn(message, args);
    }

    public void error(String message, Throwable t) {
        logger.error(message, t);
    }
}
