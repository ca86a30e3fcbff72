/*
 * Stand-in for ksoap2-android's SoapSerializationEnvelope, written for this project.
 * The request is always written in the .NET form (dotNet is kept for the callers that set it).
 */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;

public class SoapSerializationEnvelope extends SoapEnvelope {

	public boolean dotNet;

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	public void setOutputSoapObject(Object soapObject) {
		bodyOut = soapObject;
	}
}
