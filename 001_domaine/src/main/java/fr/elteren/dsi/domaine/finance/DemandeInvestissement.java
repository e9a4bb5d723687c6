/*
 * Holds one investment request as a mutable bean: agency and head-office numbers, an owning
 * structure given both as an id and as an object, a request date, a description, an amount and a
 * writer id. Only the date is copied on the way in and out.
 */
package fr.elteren.dsi.domaine.finance;

import fr.elteren.dsi.domaine.Structure;

import java.math.BigDecimal;
import java.util.Date;

@SuppressWarnings("serial")
public class DemandeInvestissement {

	private int idDI;

	private String numeroDIAgence;

	private String numeroDISiege;
	
	/**
	 * Kept apart from structure; neither setter updates the other, so the two values can disagree.
	 */
	private Integer idStructure;
	
	private Structure structure;

	/**
	 * Accessors copy this Date, so a caller changing a Date it passed in or got back does not
	 * alter the request.
	 */
	private Date dateDemandeDI;

	private String description;

	/**
	 * BigDecimal keeps the amount exact; the setter stores it as given, with no scale or sign
	 * check.
	 */
	private BigDecimal montantInvestissement;
	
	private Integer redateurID;

	public DemandeInvestissement() {
		super();
	}

	public final int getIdDI() {
		return idDI;
	}

	public final void setIdDI(int idDI) {
		this.idDI = idDI;
	}

	public final String getNumeroDIAgence() {
		return numeroDIAgence;
	}

	public final void setNumeroDIAgence(String numeroDIAgence) {
		this.numeroDIAgence = numeroDIAgence;
	}

	public final String getNumeroDISiege() {
		return numeroDISiege;
	}

	public final void setNumeroDISiege(String numeroDISiege) {
		this.numeroDISiege = numeroDISiege;
	}

	public final Date getDateDemandeDI() {
		if (dateDemandeDI != null) {
			// clone returns Object, hence the cast.
			return (Date) dateDemandeDI.clone();
		}
		return null;
	}

	public final void setDateDemandeDI(Date dateDemandeDI) {
		// A null argument is ignored, so this setter cannot clear a date once one is set.
		if (dateDemandeDI != null) {
			this.dateDemandeDI = (Date) dateDemandeDI.clone();
		}
	}

	public final String getDescription() {
		return description;
	}

	public final void setDescription(String description) {
		this.description = description;
	}

	public final BigDecimal getMontantInvestissement() {
		return montantInvestissement;
	}

	public final void setMontantInvestissement(BigDecimal montantInvestissement) {
		this.montantInvestissement = montantInvestissement;
	}

	public Integer getRedateurID() {
		return redateurID;
	}

	public void setRedateurID(Integer redateurID) {
		this.redateurID = redateurID;
	}

	public Integer getIdStructure() {
		return idStructure;
	}

	public void setIdStructure(Integer idStructure) {
		this.idStructure = idStructure;
	}

	public Structure getStructure() {
		return structure;
	}

	public void setStructure(Structure structure) {
		this.structure = structure;
	}
}
