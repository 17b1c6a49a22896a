/*
 * Empty marker type bounding the handler that logic layers cast their context to.
 */
package eu.veldero.strinu;

public interface ViewHandlerLayer {
}
