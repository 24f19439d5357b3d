/*
 * Declares an interface with no members, so implementing it requires no methods.
 */
package bd.com.cslsoft.kormee.data.repository;

public interface TestInterface {
}
