/*
 * Declares a one-method contract that maps any result object to a replacement object.
 */
package io.gitee.yeningx.tools.web.api;

public interface WebResponseConvertor {
	Object convert(Object result);
}
