/*
 * Property keys, all under one qualifier, that RepeatableAction sets on a StatusAdapter before a
 * blocking status handle and reads back afterward.
 */
package net.fenvinex.common.ui;

import org.eclipse.core.runtime.QualifiedName;

public interface IStatusAdapterConstants {
	static final QualifiedName SHOW_RETRY_BUTTON = new QualifiedName("net.fenvinex.commons.ui", "SHOW_RETRY_BUTTON"); //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * Read after handling; only a Boolean true makes the action retry.
	 */
	static final QualifiedName SHOULD_RETRY = new QualifiedName("net.fenvinex.commons.ui", "SHOULD_RETRY"); //$NON-NLS-1$ //$NON-NLS-2$
	static final QualifiedName SHOW_REPORT_BUG_BUTTON = new QualifiedName("net.fenvinex.commons.ui", "SHOW_REPORT_BUG_BUTTON"); //$NON-NLS-1$ //$NON-NLS-2$
}
