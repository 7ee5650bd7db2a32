/*
 * Immutable wrapper around one object, carried under ObjectFlavors' data flavor.
 */
package app.map;

final class Payload {
	private final Object content;

	Payload(Object content) {
		this.content = content;
	}

	Object getContent() {
		return content;
	}
}
