/*
 * Stand-in for ksoap2-android's SoapEnvelope, written for this project (ksoap2 is not on Maven Central).
 * Only the SOAP 1.1 form the app uses: request properties are written as strings, the response
 * body's first element is read into nested SoapObjects (text leaves as Strings).
 */
package org.ksoap2;

import org.ksoap2.serialization.SoapObject;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

public class SoapEnvelope {

	public static final int VER11 = 110;
	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	public Object bodyIn;
	public Object bodyOut;
	public int version;

	public SoapEnvelope(int version) {
		this.version = version;
	}

	/** The request envelope, bodyOut as a method element in its namespace. */
	public String toXml() {
		SoapObject request = (SoapObject) bodyOut;
		StringBuilder sb = new StringBuilder();
		sb.append("<v:Envelope xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:d=\"http://www.w3.org/2001/XMLSchema\"")
				.append(" xmlns:c=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:v=\"").append(ENV).append("\">")
				.append("<v:Header/><v:Body><").append(request.getName()).append(" xmlns=\"").append(escape(request.getNamespace())).append("\">");
		for (int i = 0; i < request.getPropertyCount(); i++) {
			String name = request.getPropertyName(i);
			Object value = request.getProperty(i);
			if (value == null)
				sb.append('<').append(name).append(" i:nil=\"true\" />");
			else
				sb.append('<').append(name).append(" i:type=\"d:string\">").append(escape(value.toString())).append("</").append(name).append('>');
		}
		sb.append("</").append(request.getName()).append("></v:Body></v:Envelope>");
		return sb.toString();
	}

	/** Reads a response envelope: bodyIn becomes the Body's first element; a Fault throws. */
	public void parse(InputStream in) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		Element body = (Element) factory.newDocumentBuilder().parse(in).getDocumentElement()
				.getElementsByTagNameNS(ENV, "Body").item(0);
		Element first = firstElement(body);
		if (first == null)
			throw new java.io.IOException("SOAP response without body element");
		if (ENV.equals(first.getNamespaceURI()) && "Fault".equals(first.getLocalName()))
			throw new java.io.IOException("SOAP fault: " + first.getTextContent());
		bodyIn = read(first);
	}

	private static Object read(Element element) {
		if ("true".equals(element.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "nil")))
			return null;
		if (firstElement(element) == null && element.getTextContent().length() > 0)
			return element.getTextContent();
		SoapObject object = new SoapObject(element.getNamespaceURI(), element.getLocalName());
		for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element)
				object.addProperty(n.getLocalName(), read((Element) n));
		return object;
	}

	private static Element firstElement(Node parent) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element)
				return (Element) n;
		return null;
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
