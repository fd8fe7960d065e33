package consent;

/**
 * Callbacks para comunicar resultados do UMP
 */
public interface ConsentCallbacks {
    /**
     * Chamado quando o formulário de consentimento foi carregado e está pronto para exibir
     */
    void onFormLoaded();

    /**
     * No argument is passed, so the listener cannot tell from this call alone what prompted it.
     */
    void onShowRequested();

    /**
     * Chamado quando há um erro no processo de consentimento
     * @param _msg Mensagem de erro
     */
    void onError(final String _msg);

    /**
     * Chamado quando o status de consentimento muda
     * @param _status Novo status de consentimento
     */
    void onStatusChanged(final int _status);
}
