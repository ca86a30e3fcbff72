/*
 * Declares no members, neither native methods nor callbacks.
 */
package com.renvinor.datasources;

public class OGRVectorDataSourceModuleJNI {
}
