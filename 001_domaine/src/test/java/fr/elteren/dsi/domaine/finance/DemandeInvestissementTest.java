/*
 * Checks that DemandeInvestissement keeps its own copy of the request date. Changing the Date
 * passed in, or the one returned, leaves the stored 1000 ms value unchanged.
 */
package fr.elteren.dsi.domaine.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Date;

import org.junit.Test;

public class DemandeInvestissementTest {

	@Test
	public void laDateDeDemandeEstUneCopie() {
		DemandeInvestissement demande = new DemandeInvestissement();
		assertNull(demande.getDateDemandeDI());

		Date date = new Date(1000L);
		demande.setDateDemandeDI(date);
		date.setTime(2000L);
		demande.getDateDemandeDI().setTime(3000L);
		assertEquals(new Date(1000L), demande.getDateDemandeDI());

		// Setting null is expected to leave the previous date in place rather than clear it.
		demande.setDateDemandeDI(null);
		assertEquals(new Date(1000L), demande.getDateDemandeDI());
	}
}
