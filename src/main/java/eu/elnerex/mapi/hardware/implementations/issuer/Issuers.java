/*
 * Static lookup table that translates between issuer enum values and their long and short brand
 * circuit codes. The list is filled once in the static initializer. Each translate method scans
 * the list in order and stops at the first match, so list order decides which entry wins when
 * codes repeat. Null or unmatched input gives Unknown, or "??" when translating an enum value to
 * its short code.
 */
package eu.elnerex.mapi.hardware.implementations.issuer;

import java.util.ArrayList;
import java.util.List;

public class Issuers
{
	private static List<Issuer> issuers = new ArrayList<Issuer>();

	/**
	 * Some short codes repeat: Unknown and TransparentMode both use "??", and Visa and
	 * VisaElectron both use "VI".
	 */
	static
	{
		issuers.add(new Issuer(EIssuerInfo.NoCardSwipe, "", "00"));
		issuers.add(new Issuer(EIssuerInfo.Unknown, "UNKN", "??"));
		issuers.add(new Issuer(EIssuerInfo.TransparentMode, "TRAN", "??"));
		issuers.add(new Issuer(EIssuerInfo.AmericanExpress, "AMEX", "MX"));
		issuers.add(new Issuer(EIssuerInfo.AtosWorldlineWL, "AWWL", "WG"));
		issuers.add(new Issuer(EIssuerInfo.BasicCard, "BACA", "BA"));
		issuers.add(new Issuer(EIssuerInfo.Bancontact, "BCMC", "  "));
		issuers.add(new Issuer(EIssuerInfo.BuyWay, "BWAY", "BW"));
		issuers.add(new Issuer(EIssuerInfo.CarteBancair, "CB", "CB"));
		issuers.add(new Issuer(EIssuerInfo.CcvCard, "CCV", "CV"));
		issuers.add(new Issuer(EIssuerInfo.ComfortCard, "CMFC", "CC"));
		issuers.add(new Issuer(EIssuerInfo.CompanyCards, "COMP", "PC"));
		issuers.add(new Issuer(EIssuerInfo.ChinaUnionPay, "CUP", "CU"));
		issuers.add(new Issuer(EIssuerInfo.Diners, "DINER", "DC"));
		issuers.add(new Issuer(EIssuerInfo.Edenred, "EDRD", "ER"));
		issuers.add(new Issuer(EIssuerInfo.EquensWorldLine, "EQWL", "WL"));
		issuers.add(new Issuer(EIssuerInfo.GiftCard, "GIFT", "GC"));
		issuers.add(new Issuer(EIssuerInfo.GoodPay, "GOPA", "GP"));
		issuers.add(new Issuer(EIssuerInfo.JapaneseCreditBank, "JCB", "JC"));
		issuers.add(new Issuer(EIssuerInfo.Kadoz, "KADZ", "KD"));
		issuers.add(new Issuer(EIssuerInfo.Maestro, "MAES", "MA"));
		issuers.add(new Issuer(EIssuerInfo.Mastercard, "ECMC", "EC"));
		issuers.add(new Issuer(EIssuerInfo.Payfair, "PAYF", "PF"));
		issuers.add(new Issuer(EIssuerInfo.PetrolDomestic, "PDOM", "PD"));
		issuers.add(new Issuer(EIssuerInfo.PetrolInternational, "PINT", "PI"));
		issuers.add(new Issuer(EIssuerInfo.PrimeLine, "PRLI", "PL"));
		issuers.add(new Issuer(EIssuerInfo.Res, "RES", "RS"));
		issuers.add(new Issuer(EIssuerInfo.Routex, "RTX", "RT"));
		issuers.add(new Issuer(EIssuerInfo.SodexoEPass, "SODX", "SE"));
		issuers.add(new Issuer(EIssuerInfo.UTA, "UTA", "UT"));
		issuers.add(new Issuer(EIssuerInfo.Visa, "VISA", "VI"));
		issuers.add(new Issuer(EIssuerInfo.VisaElectron, "VIEL", "VI"));
		issuers.add(new Issuer(EIssuerInfo.VPay, "VPAY", "VP"));
		issuers.add(new Issuer(EIssuerInfo.Payconiq, "MP01", "M1"));
		issuers.add(new Issuer(EIssuerInfo.BancontactQr, "MP02", "M2"));
		issuers.add(new Issuer(EIssuerInfo.OKit, "MP03", "M3"));
		issuers.add(new Issuer(EIssuerInfo.Alipay, "MP04", "M4"));
	}

	public static EIssuerInfo translateBrandCircuit(String brandCircuit)
	{
		// Unknown is returned for null or for any code not in the table. Matching is exact and
		// case-sensitive, so "VISA" gives Visa while "visa" gives Unknown.
		EIssuerInfo result = EIssuerInfo.Unknown;

		if (brandCircuit == null)
			return result;

		for (Issuer issuer : issuers)
		{
			if (brandCircuit.equals(issuer.brandCircuit))
			{
				result = issuer.issuerInfo;
				break;
			}
		}

		return result;
	}

	public static String translateIssuerInfo(EIssuerInfo issuerInfo)
	{
		// "??" is returned for null, for a value with no entry, and also for Unknown and
		// TransparentMode, so callers cannot tell these cases apart.
		String result = "??";

		if (issuerInfo == null)
			return result;

		for (Issuer issuer : issuers)
		{
			if (issuerInfo.equals(issuer.issuerInfo))
			{
				result = issuer.shortBrandCircuit;
				break;
			}
		}

		return result;
	}

	public static EIssuerInfo translateShortBrandCircuit(String shortBrandCircuit)
	{
		EIssuerInfo result = EIssuerInfo.Unknown;

		if (shortBrandCircuit == null)
			return result;

		for (Issuer issuer : issuers)
		{
			// Because the first match wins, "VI" always gives Visa and never VisaElectron, and
			// "??" gives Unknown rather than TransparentMode.
			if (shortBrandCircuit.equals(issuer.shortBrandCircuit))
			{
				result = issuer.issuerInfo;
				break;
			}
		}

		return result;
	}
}
