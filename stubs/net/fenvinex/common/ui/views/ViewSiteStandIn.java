/*
 * Stand-in for the Eclipse workbench's view site and workbench page, compiled into the tests only:
 * the workbench is a host program not run here. It answers only what GenericEditorViewPart calls
 * (getPage, addPartListener, removePartListener, getActiveEditor) and keeps the part listener the
 * view added, so that a test tells it of parts as the page would.
 */
package net.fenvinex.common.ui.views;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IPartListener2;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartReference;

public class ViewSiteStandIn implements InvocationHandler {

	public IPartListener2 partListener;
	public IEditorPart activeEditor;
	public final IWorkbenchPage page = proxy(IWorkbenchPage.class, this);
	public final IViewSite site = proxy(IViewSite.class, this);

	static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, handler));
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) {
		switch (method.getName()) {
		case "getPage":
			return page;
		case "addPartListener":
			// Only the last listener added is kept; a real workbench page keeps every listener it
			// is given.
			partListener = (IPartListener2) args[0];
			return null;
		case "removePartListener":
			if (args[0] == partListener) {
				partListener = null;
			}
			return null;
		case "getActiveEditor":
			return activeEditor;
		default:
			throw new UnsupportedOperationException(method.getName());
		}
	}

	/**
	 * A reference to the part, as the page hands it to its part listeners.
	 */
	public static IWorkbenchPartReference reference(final IWorkbenchPart part) {
		return proxy(IWorkbenchPartReference.class, new InvocationHandler() {
			@Override
			public Object invoke(Object proxy, Method method, Object[] args) {
				if (method.getName().equals("getPart")) {
					return part;
				}
				throw new UnsupportedOperationException(method.getName());
			}
		});
	}
}
