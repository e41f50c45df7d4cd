/*
 * Describes the terminal's SDK version, session, options and port setup as a Gson-mapped object.
 * Field initialisers supply the defaults: an empty terminal id, null nested parts and a connected
 * flag of true. The no-arg constructor keeps these defaults, and Gson, which builds through that
 * constructor, leaves them in place for absent keys. The three-argument constructor fills only the
 * id, the SDK info and the flag.
 */
package com.calderex.phoneposapi.personalisationapi.data;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * The all-args constructor takes the six fields in declaration order: terminalId, sdkGeneralInfo,
 * sessionInfo, sdkOptions, terminalWasConnectedSuccessfully, terminalPortConfiguration.
 */
@Data
@AllArgsConstructor
public class PersonalisationInfo {

  @SerializedName("terminalId")
  public String terminalId = "";
  @SerializedName("sdkGeneralInfo")
  public SdkInfo sdkGeneralInfo = null;

  @SerializedName("sessionInfo")
  public SessionInfo sessionInfo = null;

  @SerializedName("sdkOptions")
  public SdkOptions sdkOptions = null;
  @SerializedName("terminalWasConnectedSuccessfully")
  public boolean terminalWasConnectedSuccessfully = true;

  /**
   * Serialized under the key portConfiguration, not the field's own name.
   */
  @SerializedName("portConfiguration")
  public TerminalPortConfiguration terminalPortConfiguration;

  public PersonalisationInfo(String terminalId, SdkInfo sdkInfo, boolean terminalWasConnectedSuccessfully) {
    this.terminalWasConnectedSuccessfully = terminalWasConnectedSuccessfully;
    this.terminalId = terminalId;
    this.sdkGeneralInfo = sdkInfo;
  }

  public PersonalisationInfo() {

  }

  @AllArgsConstructor
  public static class SdkInfo {
    @SerializedName("version")
    public final String version;
  }

  /**
   * Every option is a boxed or reference type, so a key missing from the JSON stays null instead
   * of turning into false or zero.
   */
  @Getter
  @Setter
  @NoArgsConstructor
  @AllArgsConstructor
  public static class SdkOptions {
    @SerializedName("attestationProvider")
    private String attestationProvider;

    @SerializedName("screenOrientation")
    private PersonalisationOptions.ScreenOrientation screenOrientation;

    @SerializedName("nfcReaderPlatformSoundsEnabled")
    private Boolean nfcReaderPlatformSoundsEnabled;

    @SerializedName("nfcImagePosition")
    private String nfcImagePosition;

    @SerializedName("secondaryDisplayEnabled")
    private Boolean secondaryDisplayEnabled;

    @SerializedName("appTheme")
    private String appTheme;

    @SerializedName("terminalTheme")
    private String terminalTheme;

    @SerializedName("deepLinkApiEnabled")
    private Boolean deepLinkApiEnabled;

    @SerializedName("language")
    private String language;
  }

  @Getter
  @Setter
  @NoArgsConstructor
  @AllArgsConstructor
  public static class TerminalPortConfiguration {
    @SerializedName("terminalPort")
    private Integer terminalPort;
    @SerializedName("compatibilityPort")
    private Integer compatibilityPort;
  }
}
