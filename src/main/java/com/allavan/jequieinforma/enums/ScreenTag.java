/*
 * Screens and actions tagged for analytics, each constant giving a numeric id string from 90000 to
 * 90003 and a display name. AnalyticsHelper reads both values into the item_id and item_name
 * fields of its events.
 */
package com.allavan.jequieinforma.enums;

public enum ScreenTag {
    MainActivity {
        @Override
        public String getItemId() { return "90000"; }
        @Override
        public String getItemName() { return "Tela Principal"; }
    },
    NotificacaoActivity {
        @Override
        public String getItemId() { return "90001"; }
        @Override
        public String getItemName() { return "Tela Notificação"; }
    },
    Contato {
        @Override
        public String getItemId() { return "90002"; }
        @Override
        public String getItemName() { return "Contato"; }
    },
    Avaliar {
        @Override
        public String getItemId() { return "90003"; }
        @Override
        public String getItemName() { return "Avaliar"; }
    };
    public abstract String getItemId();
    public abstract String getItemName();
}
