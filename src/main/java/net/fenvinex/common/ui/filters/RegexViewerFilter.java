/*
 * Base filter holding an optional regex. patternMatches requires the whole string to match, and it
 * passes everything while no pattern is set.
 */
package net.fenvinex.common.ui.filters;

import java.util.regex.Pattern;

import org.eclipse.jface.viewers.ViewerFilter;

public abstract class RegexViewerFilter extends ViewerFilter {

	Pattern pattern;

	public void setRegexPattern(String regexPattern) {
		pattern = regexPattern == null ? null : Pattern.compile(regexPattern);
	}

	protected boolean patternMatches(String filter) {
		return pattern == null ? true : pattern.matcher(filter).matches();

	}
}
