/*
 * Holds a text to be added to a receipt together with the device target it applies to, as two
 * optional XML elements. Instances can be built directly or through the fluent builder, and both
 * fields stay unchanged after construction.
 */
package eu.elnerex.mapi.opi.de.payment.machine;

import hidden.org.simpleframework.xml.Element;

public class AdditionalReceiptText {

	/**
	 * Both elements are optional, so after reading XML either accessor may return null.
	 */
	@Element(name = "DeviceTarget", required = false)
	private String deviceTarget;

	@Element(name = "Text", required = false)
	private String text;

	public AdditionalReceiptText(final String deviceTarget, final String text) {
		this.deviceTarget = deviceTarget;
		this.text = text;
	}

	public static AdditionalReceiptTextBuilder builder() {
		return new AdditionalReceiptTextBuilder();
	}

	public String deviceTarget() {
		return this.deviceTarget;
	}

	public String text() {
		return this.text;
	}

	/**
	 * The builder starts with both fields null. build() may be called with none set and passes
	 * whatever is present to the constructor.
	 */
	public static class AdditionalReceiptTextBuilder {

		private String deviceTarget;

		private String text;

		public AdditionalReceiptText build() {
			return new AdditionalReceiptText(this.deviceTarget, this.text);
		}

		public AdditionalReceiptTextBuilder deviceTarget(final String deviceTarget) {
			this.deviceTarget = deviceTarget;
			return this;
		}

		public AdditionalReceiptTextBuilder text(final String text) {
			this.text = text;
			return this;
		}

		@Override
		public String toString() {
			return "AdditionalReceiptText.AdditionalReceiptTextBuilder(deviceTarget=" + this.deviceTarget + ", text=" + this.text + ")";
		}
	}
}
