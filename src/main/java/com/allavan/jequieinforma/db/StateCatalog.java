package com.allavan.jequieinforma.db;

import com.allavan.jequieinforma.data.NamedCount;

import java.util.ArrayList;
import java.util.List;

/**
 * Fixed list of the 26 Brazilian states and the Distrito Federal, shared through one instance.
 */
public final class StateCatalog {

    public static final StateCatalog instance = new StateCatalog();

    private StateCatalog() {
    }

    /**
     * Returns a new list of 27 entries on each call, sorted by the two-letter code rather than by
     * name, so "Amazonas (AM)" comes before "Amapá (AP)". Names follow "Name (UF)", and "Bahia
     * (BA)" is the same text SiteCatalog uses as a region. Every type is 2.
     */
    public final List<NamedCount> getStates() {
        List<NamedCount> list = new ArrayList<>();
        list.add(new NamedCount("Acre (AC)", 2));
        list.add(new NamedCount("Alagoas (AL)", 2));
        list.add(new NamedCount("Amazonas (AM)", 2));
        list.add(new NamedCount("Amapá (AP)", 2));
        list.add(new NamedCount("Bahia (BA)", 2));
        list.add(new NamedCount("Ceará (CE)", 2));
        list.add(new NamedCount("Distrito Federal (DF)", 2));
        list.add(new NamedCount("Espírito Santo (ES)", 2));
        list.add(new NamedCount("Goiás (GO)", 2));
        list.add(new NamedCount("Maranhão (MA)", 2));
        list.add(new NamedCount("Minas Gerais (MG)", 2));
        list.add(new NamedCount("Mato Grosso do Sul (MS)", 2));
        list.add(new NamedCount("Mato Grosso (MT)", 2));
        list.add(new NamedCount("Pará (PA)", 2));
        list.add(new NamedCount("Paraíba (PB)", 2));
        list.add(new NamedCount("Pernambuco (PE)", 2));
        list.add(new NamedCount("Piauí (PI)", 2));
        list.add(new NamedCount("Paraná (PR)", 2));
        list.add(new NamedCount("Rio de Janeiro (RJ)", 2));
        list.add(new NamedCount("Rio Grande do Norte (RN)", 2));
        list.add(new NamedCount("Rondônia (RO)", 2));
        list.add(new NamedCount("Roraima (RR)", 2));
        list.add(new NamedCount("Rio Grande do Sul (RS)", 2));
        list.add(new NamedCount("Santa Catarina (SC)", 2));
        list.add(new NamedCount("Sergipe (SE)", 2));
        list.add(new NamedCount("São Paulo (SP)", 2));
        list.add(new NamedCount("Tocantins (TO)", 2));

        return list;
    }
}
