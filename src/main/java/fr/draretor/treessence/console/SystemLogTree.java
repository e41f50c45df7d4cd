/*
 * Writes formatted log messages to standard output, using FormattingTree for the skip check and
 * the formatting. Shorter constructors fill in missing arguments by passing a default mask to the
 * five-argument constructor.
 */
package fr.draretor.treessence.console;

import fr.draretor.treessence.common.filters.Filter;
import fr.draretor.treessence.common.filters.NoFilter;
import fr.draretor.treessence.common.formatter.Formatter;
import fr.draretor.treessence.common.formatter.LogcatFormatter;

import rub.common.ConstructorMarker;
import rub.common.FormattingTree;

public class SystemLogTree extends FormattingTree {
    @Override
    public void p(int priority, String tag, String message, Throwable t) {
        if (skipLog(priority, tag, message, t)) {
            return;
        }
        String formatted = format(priority, tag, message);
        System.out.print((Object) formatted);
        // The throwable is printed after the message, and printStackTrace writes it to standard
        // error by default.
        if (t != null) {
            t.printStackTrace();
        }
    }

    public SystemLogTree(int priority, Filter filter, Formatter formatter) {
        super(priority, filter, formatter);
    }

    // Bits of mask select the defaults: 1 priority, 2 filter, 4 formatter.
    public SystemLogTree(int priority, Filter filter, Formatter formatter, int mask, ConstructorMarker marker) {
        // Example: the no-argument constructor passes mask 7, so priority becomes 2 and both
        // filter and formatter become the shared defaults; the priority 0 it passes is ignored.
        this((mask & 1) != 0 ? 2 : priority, (mask & 2) != 0 ? NoFilter.Companion.getINSTANCE() : filter, (mask & 4) != 0 ? LogcatFormatter.Companion.getINSTANCE() : formatter);
    }

    public SystemLogTree(int priority, Filter filter) {
        // Mask 4 keeps the given priority and filter and only defaults the formatter.
        this(priority, filter, null, 4, null);
    }

    public SystemLogTree(int priority) {
        // Mask 6 keeps the priority and defaults both the filter and the formatter.
        this(priority, null, null, 6, null);
    }

    public SystemLogTree() {
        this(0, null, null, 7, null);
    }
}
