/*
 * Declares no request methods, so any proxy built from it cannot send requests.
 */
package bd.com.cslsoft.kormee.data.webapi.services;

public interface RaisedGrievanceService {
}
