/*
 * Named-logger base for SLF4J. It keeps the logger's name and implements the fluent level entry
 * points by handing this logger to static helpers on h.a_2. Every plain logging and level-check
 * method is left abstract. On deserialization, the stored name is used to look up a replacement
 * logger instead of keeping the read copy.
 */
package org.slf4j.helpers;

import java.io.ObjectStreamException;
import java.io.Serializable;

import org.slf4j.Marker;
import org.slf4j.event.Level;

/**
 * Abstract base class for loggers identified by a name.
 */
abstract class NamedLoggerBase implements ij.b, Serializable {
    /**
     * A fixed stream version keeps serialized forms readable without depending on the computed
     * default.
     */
    private static final long serialVersionUID = 7535258609338176893L;

    /**
     * Leaves name null until a subclass assigns the protected field.
     */
    public NamedLoggerBase() {}

    /**
     * atTrace through atError differ only in which h.a_2 helper receives this logger; each returns
     * a jj.a_2.
     */
    public jj.a_2 atTrace() {
        return h.a_2.e(this);
    }

    public jj.a_2 atDebug() {
        return h.a_2.a(this);
    }

    public jj.a_2 atInfo() {
        return h.a_2.c(this);
    }

    public jj.a_2 atWarn() {
        return h.a_2.f(this);
    }

    public jj.a_2 atError() {
        return h.a_2.b(this);
    }

    /**
     * Level checks and builders for an arbitrary Level also go through h.a_2, passing the level
     * along with this logger.
     */
    @Override
    public boolean isEnabledForLevel(Level level) {
        return h.a_2.g(this, level);
    }

    public jj.a_2 atLevel(Level level) {
        return h.a_2.d(this, level);
    }

    /**
     * Ignores the level and returns a new jj.c each time, so no builder instance is shared between
     * calls.
     */
    @Override
    public jj.a_2 makeLoggingEventBuilder(Level level) {
        return new jj.c();
    }

    /**
     * Subclasses supply every trace, debug, info, warn and error overload, each with and without a
     * Marker, plus the matching enabled checks.
     */
    @Override
    public abstract boolean isTraceEnabled();

    @Override
    public abstract void trace(String msg);

    public abstract void trace(String format, Object arg);

    public abstract void trace(String format, Object arg1, Object arg2);

    public abstract void trace(String format, Object... arguments);

    public abstract void trace(String msg, Throwable t);

    public abstract boolean isTraceEnabled(Marker marker);

    public abstract void trace(Marker marker, String msg);

    public abstract void trace(Marker marker, String format, Object arg);

    public abstract void trace(Marker marker, String format, Object arg1, Object arg2);

    public abstract void trace(Marker marker, String format, Object... argArray);

    public abstract void trace(Marker marker, String msg, Throwable t);

    @Override
    public abstract boolean isDebugEnabled();

    public abstract void debug(String msg);

    public abstract void debug(String format, Object arg);

    public abstract void debug(String format, Object arg1, Object arg2);

    public abstract void debug(String format, Object... arguments);

    @Override
    public abstract void debug(String msg, Throwable t);

    public abstract boolean isDebugEnabled(Marker marker);

    public abstract void debug(Marker marker, String msg);

    public abstract void debug(Marker marker, String format, Object arg);

    public abstract void debug(Marker marker, String format, Object arg1, Object arg2);

    public abstract void debug(Marker marker, String format, Object... arguments);

    public abstract void debug(Marker marker, String msg, Throwable t);

    @Override
    public abstract boolean isInfoEnabled();

    @Override
    public abstract void info(String msg);

    public abstract void info(String format, Object arg);

    public abstract void info(String format, Object arg1, Object arg2);

    public abstract void info(String format, Object... arguments);

    public abstract void info(String msg, Throwable t);

    public abstract boolean isInfoEnabled(Marker marker);

    public abstract void info(Marker marker, String msg);

    public abstract void info(Marker marker, String format, Object arg);

    public abstract void info(Marker marker, String format, Object arg1, Object arg2);

    public abstract void info(Marker marker, String format, Object... arguments);

    public abstract void info(Marker marker, String msg, Throwable t);

    @Override
    public abstract boolean isWarnEnabled();

    @Override
    public abstract void warn(String msg);

    public abstract void warn(String format, Object arg);

    public abstract void warn(String format, Object arg1, Object arg2);

    public abstract void warn(String format, Object... arguments);

    public abstract void warn(String msg, Throwable t);

    public abstract boolean isWarnEnabled(Marker marker);

    public abstract void warn(Marker marker, String msg);

    public abstract void warn(Marker marker, String format, Object arg);

    public abstract void warn(Marker marker, String format, Object arg1, Object arg2);

    public abstract void warn(Marker marker, String format, Object... arguments);

    public abstract void warn(Marker marker, String msg, Throwable t);

    @Override
    public abstract boolean isErrorEnabled();

    public abstract void error(String msg);

    public abstract void error(String format, Object arg);

    public abstract void error(String format, Object arg1, Object arg2);

    public abstract void error(String format, Object... arguments);

    public abstract void error(String msg, Throwable t);

    public abstract boolean isErrorEnabled(Marker marker);

    public abstract void error(Marker marker, String msg);

    public abstract void error(Marker marker, String format, Object arg);

    public abstract void error(Marker marker, String format, Object arg1, Object arg2);

    public abstract void error(Marker marker, String format, Object... arguments);

    public abstract void error(Marker marker, String msg, Throwable t);

    /**
     * Not transient, so default serialization writes it; it is the only state readResolve uses.
     */
    protected String name;

    /**
     * Returns the stored name, which is null if no subclass has set it.
     */
    @Override
    public String getName() {
        return name;
    }

    /**
     * Resolves a deserialized logger by its name.
     */
    public Object readResolve() throws ObjectStreamException {
        // Java serialization substitutes the object returned here for the freshly read instance,
        // so callers receive whatever ij.d_2.b yields for that name.
        return ij.d_2.b(this.getName());
    }

}
