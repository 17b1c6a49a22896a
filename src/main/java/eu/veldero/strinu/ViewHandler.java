package eu.veldero.strinu;

/**
 * Marker interface for the view handler held by a {@link ContextLogic}.
 *
 */
public interface ViewHandler {

}
