/*
 * On any property change, when the old value is a Diagram and the session has a diagram, the
 * session's diagram is detached from the old one and cleared. The session is refreshed in every
 * case.
 */
package app.map;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class ViewChangeListener implements PropertyChangeListener {
	private final Session session;

	ViewChangeListener(Session session) {
		this.session = session;
	}

	public void propertyChange(PropertyChangeEvent evt) {
		if (session.getDiagram() != null
			&& (evt.getOldValue() instanceof Diagram)) {
			Diagram oldDiagram = (Diagram) evt.getOldValue();
			oldDiagram.detach(session.getDiagram());
			session.setDiagram(null);
		}
		session.refresh();
	}
}
